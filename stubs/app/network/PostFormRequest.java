// Stand-in for an HTTP utility library's form POST request (not served here): GetRequest's POST
// sibling, sending the params as a url-encoded form body.
package app.network;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.shape.net.ByteArrayBody;
import app.shape.net.HttpBody;
import app.shape.net.MediaType;
import calls.PreparedRequest;

public final class PostFormRequest extends BaseRequest {

    public PostFormRequest(String url, HashMap<?, ?> headers, HashMap<?, ?> params) {
        super(url, headers, params);
    }

    @Override
    public final PreparedRequest buildRequest(HttpBody body) {
        request.setMethod("POST", body);
        return new PreparedRequest(request);
    }

    @Override
    public final HttpBody body() {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<?, ?> param : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(String.valueOf(param.getKey()), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), StandardCharsets.UTF_8));
            }
        }
        byte[] content = form.toString().getBytes(StandardCharsets.UTF_8);
        return new ByteArrayBody(new MediaType(okhttp3.MediaType.get("application/x-www-form-urlencoded")), content.length, content);
    }
}
