// Stand-in for an HTTP library's response (not served under this name): an OkHttp response whose body can be swapped through newBuilder().
package http;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpResponse {
    public final Response response;
    public final ResponseBody body;

    public HttpResponse(Response response) {
        this.response = response;
        this.body = response.body();
    }

    public Builder newBuilder() {
        return new Builder(response.newBuilder(), body);
    }

    public static class Builder {
        private final Response.Builder delegate;
        public ResponseBody body;

        Builder(Response.Builder delegate, ResponseBody body) {
            this.delegate = delegate;
            this.body = body;
        }

        public HttpResponse build() {
            return new HttpResponse(delegate.body(body).build());
        }
    }
}
