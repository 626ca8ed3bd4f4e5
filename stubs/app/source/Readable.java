// Stand-in for a media library's sample stream (ExoPlayer is served, but not under the renamed names the code uses): samples read one by one into decoder buffers.
package app.source;

import java.io.IOException;

import app.decoder.DecoderInputBuffer;
import app.format.SampleBuffer;

public interface Readable {
    boolean isReady();

    void throwIfFailed() throws IOException;

    int readSampleData(SampleBuffer holder, DecoderInputBuffer buffer, int flags);

    int dequeueInputBuffer(long position);
}
