// Stand-in for OkHttp's Response (renamed copy): status and body of an OkHttp response.
package app.shape.net;

import stream.BufferedSource;

public final class Response {
    public final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public ResponseBody body() {
        okhttp3.ResponseBody body = response.body();
        okhttp3.MediaType type = body.contentType();
        return new SourceBody(type == null ? null : new MediaType(type), body.contentLength(), new BufferedSource(body.source()));
    }
}
