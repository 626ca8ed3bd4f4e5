// Stand-in for a media library's video size event value (not served here).
package video;

public class VideoSize {
}
