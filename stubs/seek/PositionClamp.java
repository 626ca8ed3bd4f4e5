// Stand-in for a media library's seek table (not served here): the sample rate and sample count a seek is clamped to.
package seek;

public class PositionClamp {
    public int sampleRate;
    public long totalSamples;
}
