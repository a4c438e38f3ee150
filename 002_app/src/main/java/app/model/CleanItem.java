package app.model;

/**
 * One row of the storage summary: a media type with the total size of its files and up to two
 * preview files (secondType -1 and an empty secondPath when the type has a single file).
 */
public class CleanItem {
    public final String mediaType;
    public final String firstPath;
    public final int firstType;
    public final int secondType;
    public final String secondPath;
    public final long totalSize;

    public CleanItem(String mediaType, String firstPath, int firstType, int secondType, String secondPath, long totalSize) {
        this.mediaType = mediaType;
        this.firstPath = firstPath;
        this.firstType = firstType;
        this.secondType = secondType;
        this.secondPath = secondPath;
        this.totalSize = totalSize;
    }
}
