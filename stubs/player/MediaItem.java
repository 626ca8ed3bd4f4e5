// Stand-in for a media library's media item (ExoPlayer is served, but not under the renamed names the code uses): carries the item's metadata.
package player;

public class MediaItem {
    public MediaMetadataValue mediaMetadata;
}
