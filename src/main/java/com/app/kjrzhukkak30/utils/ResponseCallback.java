package com.app.kjrzhukkak30.utils;

/**
 * com.app.lanzou.utils.ResponseCallback with the results under the names onSuccess and onFailure.
 */
public abstract class ResponseCallback extends com.app.lanzou.utils.ResponseCallback {

    public ResponseCallback(int type) {
        super(type);
    }

    public abstract void onSuccess(Object response);

    public abstract void onFailure(Exception e);

    /**
     * Final, so subclasses override only onSuccess and onFailure; each result is passed on
     * unchanged.
     */
    @Override
    public final void onResponse(Object response) {
        onSuccess(response);
    }

    @Override
    public final void onError(Exception e) {
        onFailure(e);
    }
}
