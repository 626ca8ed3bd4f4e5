// Stand-in for an HTTP utility library's base request (not served here): turns url, headers and
// params into an OkHttp call; subclasses give the method and body.
package app.network;

import java.util.HashMap;
import java.util.Map;

import app.shape.net.HttpBody;
import calls.Call;
import calls.PreparedRequest;
import registry.AppRegistry;
import requests.RequestBuilder;

public abstract class BaseRequest {
    public final String url;
    public final HashMap<?, ?> headers;
    public final HashMap<?, ?> params;
    public final RequestBuilder request = new RequestBuilder();

    public BaseRequest(String url, HashMap<?, ?> headers, HashMap<?, ?> params) {
        this.url = url;
        this.headers = headers;
        this.params = params;
        request.setUrl(url);
        if (headers != null) {
            for (Map.Entry<?, ?> header : headers.entrySet()) {
                request.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
    }

    public abstract PreparedRequest buildRequest(HttpBody body);

    public abstract HttpBody body();

    /**
     * The call for this request on the shared OkHttp client; enqueue sends it.
     */
    public Call build() {
        return new Call(AppRegistry.getInstance(null).client.newCall(buildRequest(body()).request));
    }
}
