// Stand-in for the holder of emoji2's metadata list.
package r6;

public final class v_2 {
    public final x0.b_2 o;

    public v_2(x0.b_2 metadataList) {
        this.o = metadataList;
    }
}
