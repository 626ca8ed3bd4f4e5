// Stand-in for OkHttp's Request (renamed copy): the OkHttp request built from a RequestBuilder; the
// one place where the request layer's server setting is applied.
package calls;

import app.shape.net.Request;
import okhttp3.HttpUrl;
import requests.RequestBuilder;

public final class PreparedRequest extends Request {

    public PreparedRequest(RequestBuilder builder) {
        super(toServer(builder.builder.build()));
    }

    /**
     * With -Dkjrzhukkak30.server=http://host:port set, the request goes to that server, keeping its
     * path and query; unset, it goes to its own host.
     */
    static okhttp3.Request toServer(okhttp3.Request request) {
        // OkHttp's Request keeps its URL; this stub may move the request to another server.
        HttpUrl server = HttpUrl.parse(System.getProperty("kjrzhukkak30.server", ""));
        if (server == null) {
            return request;
        }
        // Repeated slashes in the path (some endpoints have "//api/...") are folded for the stand-in server.
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath(request.url().encodedPath().replaceAll("/+", "/")).build();
        return request.newBuilder().url(url).build();
    }
}
