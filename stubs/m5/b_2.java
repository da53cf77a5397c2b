// Stand-in for emoji2's MetadataRepo: holds the loaded metadata.
package m5;

public final class b_2 {
    public final r6.v_2 c;

    public b_2(r6.v_2 metadata) {
        this.c = metadata;
    }
}
