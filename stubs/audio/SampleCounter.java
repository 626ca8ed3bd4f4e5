// Stand-in for a media library's sample number holder (not served here): the first sample number of a frame.
package audio;

public class SampleCounter {
    public long value;
}
