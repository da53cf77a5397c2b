// Stand-in for emoji2's MetadataRepo: holds the loaded metadata.
package emoji2;

public final class MetadataRepo {
    public final MetadataListHolder holder;

    public MetadataRepo(MetadataListHolder holder) {
        this.holder = holder;
    }
}
