// Stand-in for a media library's seek table (ExoPlayer is served, but not under the renamed names the code uses): the sample rate and sample count a seek is clamped to.
package seek;

public class PositionClamp {
    public int sampleRate;
    public long totalSamples;
}
