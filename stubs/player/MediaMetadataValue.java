// Stand-in for a media library's media metadata value (ExoPlayer is served, but not under the renamed names the code uses).
package player;

public class MediaMetadataValue {
}
