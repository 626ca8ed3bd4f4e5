package network;

import calls.Call;

/**
 * The GET request helper of http.HttpRequest, started with execute().
 */
public class HttpRequest extends http.HttpRequest {

    /**
     * Only builds the call; nothing is sent until it is enqueued.
     */
    public Call execute() {
        return build();
    }
}
