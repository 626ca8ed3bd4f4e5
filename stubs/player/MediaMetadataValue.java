// Stand-in for a media library's media metadata value (not served here).
package player;

public class MediaMetadataValue {
}
