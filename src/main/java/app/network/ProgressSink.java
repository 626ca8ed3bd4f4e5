/*
 * Counts bytes passed on to the wrapped sink and, after each write, hands the listener, the
 * running total and the body's content length to a TaskDispatcher run on an executor from
 * AppRegistry.
 */
package app.network;

import bytestream.DataBuffer;
import bytestream.DataSink;
import bytestream.ForwardingDataSink;

import com.app.kjrzhukkak30.TaskDispatcher;
import com.app.music.notification.TypedHolder;

import registry.AppRegistry;

public final class ProgressSink extends ForwardingDataSink {
    public long bytesWritten = 0;
    public final ProgressRequestBody body;

    public ProgressSink(ProgressRequestBody requestBody, DataSink delegate) {
        super(delegate);
        this.body = requestBody;
    }

    @Override  
    public final void write(DataBuffer source, long byteCount) {
        delegate.write(source, byteCount);
        // The count grows only after delegate.write returns, so a write that throws is never
        // reported as progress.
        this.bytesWritten += byteCount;
        final TypedHolder listener = this.body.listener;
        final long bytesWritten = this.bytesWritten;
        long contentLength = this.body.contentLength();

        {
            AppRegistry.getInstance(null).platform.createExecutor().execute(new TaskDispatcher(listener,bytesWritten,contentLength));
        }
    }
}
