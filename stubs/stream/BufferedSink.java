// Stand-in for okio's BufferedSink (renamed copy): a BufferedDataSink that also takes byte arrays.
package stream;

import bytestream.BufferedDataSink;
import bytestream.DataSink;

public class BufferedSink extends BufferedDataSink {

    public BufferedSink(DataSink sink) {
        super(sink);
    }

    /**
     * Buffers the first byteCount bytes of source.
     */
    public void write(byte[] source, int byteCount) {
        buffer.buffer.write(source, 0, byteCount);
        emitCompleteSegments();
    }
}
