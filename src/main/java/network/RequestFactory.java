package network;

import httpclient.RequestBuilder;

public final class RequestFactory {

    /**
     * A new POST request helper.
     */
    public static RequestBuilder createRequest() {
        // Each call gives a new helper, so headers and params are never shared.
        return new RequestBuilder();
    }
}
