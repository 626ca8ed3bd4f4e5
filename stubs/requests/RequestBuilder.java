// Stand-in for OkHttp's Request.Builder (renamed copy): collects url, headers, method and body and
// hands them to OkHttp's own builder.
package requests;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.shape.net.BodyType;
import app.shape.net.HttpBody;
import bytestream.DataSink;

public final class RequestBuilder {
    public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    public RequestBuilder setUrl(String url) {
        builder.url(url);
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        builder.addHeader(name, value);
        return this;
    }

    public RequestBuilder setMethod(String method, HttpBody body) {
        builder.method(method, body == null ? null : new okhttp3.RequestBody() {
            @Override
            public okhttp3.MediaType contentType() {
                BodyType type = body.contentType();
                return type == null ? null : type.type;
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public void writeTo(okio.BufferedSink sink) throws IOException {
                try {
                    body.writeTo(DataSink.of(sink));
                } catch (UncheckedIOException e) {
                    throw e.getCause();
                }
            }
        });
        return this;
    }
}
