// Stand-in for emoji2's MetadataRepo: holds the loaded metadata list.
package emoji2;

public final class MetadataRepo {
    public final MetadataList metadataList;

    public MetadataRepo(MetadataList metadataList) {
        this.metadataList = metadataList;
    }
}
