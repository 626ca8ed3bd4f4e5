// Stand-in for a media library's sample number holder (ExoPlayer is served, but not under the renamed names the code uses): the first sample number of a frame.
package audio;

public class SampleCounter {
    public long value;
}
