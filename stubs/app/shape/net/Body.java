// Stand-in for OkHttp's RequestBody (second renamed copy): an HttpBody whose subclasses write to a
// buffered sink.
package app.shape.net;

import bytestream.DataSink;
import stream.BufferedSink;

public abstract class Body extends HttpBody {

    @Override
    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink sink);

    @Override
    public final void writeTo(DataSink sink) {
        BufferedSink buffered = new BufferedSink(sink);
        writeTo(buffered);
        buffered.flush();
    }
}
