// Stand-in for OkHttp's RequestBody (renamed copy): a request body that writes itself to a sink;
// RequestBuilder hands it on to OkHttp.
package app.shape.net;

import bytestream.DataSink;

public abstract class HttpBody {

    public abstract BodyType contentType();

    public abstract void writeTo(DataSink sink);

    /**
     * -1 when the length is unknown.
     */
    public long contentLength() {
        return -1L;
    }
}
