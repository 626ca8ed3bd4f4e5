// Stand-in for a media library's frame-release helper (ExoPlayer is served, but not under the renamed names the code uses): only passed through.
package frame;

public class FrameReleaseHelper {
}
