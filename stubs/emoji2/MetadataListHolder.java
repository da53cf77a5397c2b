// Stand-in for the holder of emoji2's metadata list.
package emoji2;

public final class MetadataListHolder {
    public final MetadataList metadataList;

    public MetadataListHolder(MetadataList metadataList) {
        this.metadataList = metadataList;
    }
}
