// Stand-in for okio's buffered sink (renamed copy): gathers writes in a buffer and passes them on to
// its sink a full segment at a time, and the rest on flush.
package bytestream;

public class BufferedDataSink implements DataSink {
    public final DataBuffer buffer = new DataBuffer();
    public final DataSink sink;

    public BufferedDataSink(DataSink sink) {
        this.sink = sink;
    }

    @Override
    public void write(DataBuffer source, long byteCount) {
        buffer.buffer.write(source.buffer, byteCount);
        emitCompleteSegments();
    }

    public void emitCompleteSegments() {
        long byteCount = buffer.buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            sink.write(buffer, byteCount);
        }
    }

    @Override
    public void flush() {
        if (buffer.buffer.size() > 0) {
            sink.write(buffer, buffer.buffer.size());
        }
        sink.flush();
    }
}
