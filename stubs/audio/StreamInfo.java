// Stand-in for a media library's FLAC stream info (ExoPlayer is served, but not under the renamed names the code uses): the stream's format, with the header codes for its sample rate and sample size.
package audio;

public class StreamInfo {
    public final int sampleRate;
    public final int channels;
    public final int bitsPerSample;
    public final int maxBlockSize;
    public final int sampleRateKey;
    public final int bitsPerSampleKey;

    public StreamInfo(int sampleRate, int channels, int bitsPerSample, int maxBlockSize) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.maxBlockSize = maxBlockSize;
        this.sampleRateKey = indexOf(new int[] {-1, 88200, 176400, 192000, 8000, 16000, 22050, 24000, 32000, 44100, 48000, 96000}, sampleRate);
        this.bitsPerSampleKey = indexOf(new int[] {-1, 8, 12, -1, 16, 20, 24}, bitsPerSample);
    }

    // The frame header code of a value, or 0 (read from the stream info) when no code stands for it.
    private static int indexOf(int[] codes, int value) {
        for (int i = 1; i < codes.length; i++) {
            if (codes[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
