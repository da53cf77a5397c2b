// Stand-in for emoji2's flatbuffer Table: a table at a position in a buffer.
package emoji2;

import java.nio.ByteBuffer;

public class Table {
    public int position;
    public ByteBuffer buffer;

    // The field's offset from the table start, 0 when the vtable has no such field.
    public int fieldOffset(int vtableOffset) {
        int vtable = this.position - this.buffer.getInt(this.position);
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }
}
