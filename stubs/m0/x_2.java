// Stand-in for emoji2's flatbuffer Table: a table at position a in buffer d.
package m0;

import java.nio.ByteBuffer;

public class x_2 {
    public int a;
    public ByteBuffer d;

    // The field's offset from the table start, 0 when the vtable has no such field.
    public int a(int vtableOffset) {
        int vtable = this.a - this.d.getInt(this.a);
        return vtableOffset < this.d.getShort(vtable) ? this.d.getShort(vtable + vtableOffset) : 0;
    }
}
