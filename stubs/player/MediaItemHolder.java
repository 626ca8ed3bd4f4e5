// Stand-in for a media library's playlist entry (not served here): holds one media item.
package player;

public class MediaItemHolder {
    public MediaItem mediaItem;
}
