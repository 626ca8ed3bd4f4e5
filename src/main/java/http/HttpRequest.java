package http;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network.GetRequest;

import calls.Call;

import okhttp3.HttpUrl;

/**
 * GET request helper: the url, headers and query params are sent through the request library's
 * GetRequest. The other request helpers extend this one.
 */
public class HttpRequest {
    public String url;
    /**
     * Linked maps keep the order names were added; adding a name again replaces its value in
     * place.
     */
    public HashMap<String, String> headers = new LinkedHashMap<>();
    public HashMap<String, String> params = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    /**
     * The call; its enqueue sends the request and hands the body to a ResponseCallback.
     */
    public Call build() {
        return new GetRequest(urlWithParams(), headers, params).build();
    }

    // The params are appended to the query string, after any query the url already has.
    private String urlWithParams() {
        // With no params the url comes back untouched, even when it is null.
        if (params == null || params.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse; addQueryParameter
        // encodes each name and value.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
