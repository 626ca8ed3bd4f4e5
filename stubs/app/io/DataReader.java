// Stand-in for a media library's extractor input (ExoPlayer is served, but not under the renamed names the code uses): reads exact byte counts from a stream.
package app.io;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class DataReader {
    private final InputStream in;

    public DataReader(InputStream in) {
        this.in = in;
    }

    /**
     * Fills target from offset with length bytes. Input that ends before the first byte gives false
     * when allowEndOfInput is set; any other early end throws EOFException.
     */
    public boolean readFully(int offset, byte[] target, int length, boolean allowEndOfInput) throws IOException {
        int done = 0;
        while (done < length) {
            int read = in.read(target, offset + done, length - done);
            if (read < 0) {
                if (allowEndOfInput && done == 0) {
                    return false;
                }
                throw new EOFException();
            }
            done += read;
        }
        return true;
    }
}
