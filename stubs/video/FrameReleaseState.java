// Stand-in for a media library's frame-release timing (ExoPlayer is served, but not under the renamed names the code uses): the display's refresh interval and
// the release offset, in nanoseconds.
package video;

public class FrameReleaseState {
    public long refreshIntervalNs;
    public long releaseOffsetNs;
}
