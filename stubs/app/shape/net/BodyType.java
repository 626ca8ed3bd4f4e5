// Stand-in for OkHttp's MediaType (renamed copy): the content type of a request body, handed on to
// OkHttp.
package app.shape.net;

public class BodyType {
    public final okhttp3.MediaType type;

    public BodyType(okhttp3.MediaType type) {
        this.type = type;
    }
}
