// Stand-in for a library's deferred task (not served under this name; nothing in the app creates one): the piece of work that TaskDispatcher kind 17 performs on a handler's thread.
package com.app.kjrzhukkak30;

public class DeferredTask {
    private final Runnable action;

    public DeferredTask(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
