// Stand-in for a media library's playlist entry (ExoPlayer is served, but not under the renamed names the code uses): holds one media item.
package player;

public class MediaItemHolder {
    public MediaItem mediaItem;
}
