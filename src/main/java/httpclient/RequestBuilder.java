package httpclient;

import network.PostRequest;

/**
 * The POST request helper under the name RequestFactory gives.
 */
public class RequestBuilder extends PostRequest {
}
