package network;

import app.network.PostFormRequest;

import calls.Call;

/**
 * POST request helper: the params are sent as a form body instead of in the url.
 */
public class PostRequest extends HttpRequest {

    @Override
    public Call build() {
        // The url goes as set: params are not added to its query here.
        return new PostFormRequest(url, headers, params).build();
    }
}
