package com.app.kjrzhukkak30;

import android.os.Handler;

/**
 * A piece of work run later on a handler's thread (through TaskDispatcher kind 17).
 */
public class DeferredTask {
    private final Runnable action;

    public DeferredTask(Runnable action) {
        this.action = action;
    }

    public void post(Handler handler, long delayMillis) {
        handler.postDelayed(new TaskDispatcher(17, this), delayMillis);
    }

    public void perform() {
        action.run();
    }
}
