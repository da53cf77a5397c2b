// Stand-in for emoji2's MetadataList: the root table of the emoji metadata buffer.
package emoji2;

import java.nio.ByteBuffer;

public final class MetadataList extends Table {
    public MetadataList(ByteBuffer buffer) {
        this.buffer = buffer;
        // Flatbuffers' getRootAs also sets the buffer to little-endian order; this stub leaves the
        // buffer's order as it is.
        this.position = buffer.position() + buffer.getInt(buffer.position());
    }
}
