// Stand-in for an HTTP utility library's GET builder (not served here): the GET call for a url with
// its headers, made through GetRequest.
package merge;

import java.util.HashMap;

import app.network.GetRequest;

public final class GetRequestBuilder {
    public final String url;
    public final HashMap<?, ?> params;
    public final HashMap<?, ?> headers;

    public GetRequestBuilder(String url, HashMap<?, ?> params, HashMap<?, ?> headers) {
        this.url = url;
        this.params = params;
        this.headers = headers;
    }

    /**
     * The params are not added to the url: callers put them there themselves.
     */
    public GetCall build() {
        return new GetCall(new GetRequest(url, headers, params).build().call);
    }
}
