// Stand-in for a media library's decoder input buffer (ExoPlayer is served, but not under the renamed names the code uses): one sample's bytes and time.
package app.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public ByteBuffer data;
    public long timeUs;

    public DecoderInputBuffer() {
    }

    public DecoderInputBuffer(ByteBuffer data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
