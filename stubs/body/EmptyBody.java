// Stand-in for an HTTP library's unreadable body (not served under this name): keeps a body's type and length, without its bytes.
package body;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class EmptyBody extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public EmptyBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("Cannot read raw response body of a converted body.");
    }
}
