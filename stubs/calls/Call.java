// Stand-in for OkHttp's Call (renamed copy): one prepared OkHttp call, whose result goes to a
// ResponseCallback.
package calls;

import java.io.IOException;

import app.shape.net.Response;
import app.shape.net.ResponseCallback;

public class Call {
    public final okhttp3.Call call;

    public Call(okhttp3.Call call) {
        this.call = call;
    }

    /**
     * Sends the request on OkHttp's threads; the callback is called there too.
     */
    public void enqueue(ResponseCallback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call okCall, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call okCall, okhttp3.Response response) {
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
