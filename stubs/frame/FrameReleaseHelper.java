// Stand-in for a media library's frame-release helper (not served here): only passed through.
package frame;

public class FrameReleaseHelper {
}
