// Stand-in for okio's Sink (renamed copy): takes bytes out of a DataBuffer; of() wraps an okio sink.
package bytestream;

import java.io.IOException;
import java.io.UncheckedIOException;

public interface DataSink {

    /**
     * Moves byteCount bytes out of source.
     */
    void write(DataBuffer source, long byteCount);

    void flush();

    static DataSink of(okio.Sink sink) {
        return new DataSink() {
            @Override
            public void write(DataBuffer source, long byteCount) {
                try {
                    sink.write(source.buffer, byteCount);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void flush() {
                try {
                    sink.flush();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
