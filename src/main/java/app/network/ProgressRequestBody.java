/*
 * Wraps another HttpBody so that writing it reports progress: content type and length come from
 * delegate, with -1 when the length lookup throws IOException, and writeTo sends the delegate's
 * bytes through a ProgressSink that reads listener and contentLength on each write.
 */
package app.network;

import com.app.music.notification.TypedHolder;

import java.io.IOException;

import bytestream.BufferedDataSink;
import bytestream.DataSink;

import app.shape.net.BodyType;
import app.shape.net.HttpBody;

public final class ProgressRequestBody extends HttpBody {
    /**
     * Must be set before contentType, contentLength or writeTo is called, since each dereferences
     * it directly.
     */
    public HttpBody delegate;

    public TypedHolder listener;

    @Override
    public final BodyType contentType() {
        return this.delegate.contentType();
    }

    @Override  
    public final void writeTo(DataSink sink) {
        ProgressSink progressSink = new ProgressSink(this, sink);
        BufferedDataSink bufferedSink = new BufferedDataSink(progressSink);
        this.delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    @Override  
    public final long contentLength() {
        try {
            if (false) {
                throw (IOException) null;
            }
            return this.delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
            return -1L;
        }
    }
}
