// Stand-in for a media library's video size event value (ExoPlayer is served, but not under the renamed names the code uses).
package video;

public class VideoSize {
}
