// Stand-in for a media library's media item (not served here): carries the item's metadata.
package player;

public class MediaItem {
    public MediaMetadataValue mediaMetadata;
}
