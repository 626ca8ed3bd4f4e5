// Stand-in for OkHttp's Request (renamed copy): holds the OkHttp request.
package app.shape.net;

public class Request {
    public final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }
}
