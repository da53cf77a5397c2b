// Stand-in for emoji2's MetadataList: the root table of the emoji metadata buffer.
package x0;

import java.nio.ByteBuffer;

public final class b_2 extends m0.x_2 {
    public b_2(ByteBuffer buffer) {
        this.d = buffer;
        this.a = buffer.position() + buffer.getInt(buffer.position());
    }
}
