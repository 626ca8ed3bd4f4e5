// Stand-in for OkHttp's ResponseBody (renamed copy): a response body read from its source.
package app.shape.net;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Okio;
import stream.Source;

public abstract class ResponseBody {

    public abstract MediaType contentType();

    public abstract long contentLength();

    public abstract Source source();

    /**
     * Reads the whole body as text in the charset its content type names (UTF-8 when none), and
     * closes it.
     */
    public final String string() throws IOException {
        MediaType type = contentType();
        // A byte order mark does not choose the charset here, unlike OkHttp's string(), which
        // reads it first.
        Charset charset = type == null ? StandardCharsets.UTF_8 : type.type.charset(StandardCharsets.UTF_8);
        try (okio.BufferedSource source = Okio.buffer(source().source)) {
            return source.readString(charset);
        }
    }
}
