package com.app.lanzou.utils;

import java.io.IOException;

import app.shape.net.Response;

import calls.Call;

import registry.AppRegistry;

/**
 * Base of the app's request callbacks. The request layer calls it on OkHttp's thread, where the
 * body is read as text; onResponse (with that text) or onError then runs on the main thread, as
 * the callbacks touch views. A reply other than 2xx is an error.
 */
public abstract class ResponseCallback implements app.shape.net.ResponseCallback {
    public final int type;

    public ResponseCallback(int type) {
        this.type = type;
    }

    public abstract void onResponse(Object response);

    public abstract void onError(Exception e);

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // The body is read before the status check, so an error reply is also consumed.
            String body = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            deliver(() -> onResponse(body));
        } catch (IOException e) {
            // A read failure and a non-2xx reply both take the onFailure path, so onError runs
            // once, on the main thread.
            onFailure(call, e);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        deliver(() -> onError(e));
    }

    private static void deliver(Runnable task) {
        AppRegistry.getInstance(null).platform.createExecutor().execute(task);
    }
}
