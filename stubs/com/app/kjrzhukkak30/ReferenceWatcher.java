// Stand-in for a library's reference-queue cleaner (not served under this name; nothing in the app creates one): the queue that TaskDispatcher kind 12 waits on, and the action run for each collected reference.
package com.app.kjrzhukkak30;

import java.lang.ref.ReferenceQueue;

import reference.TrackedReference;

public class ReferenceWatcher {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void cleanup(TrackedReference reference) {
        reference.action.run();
    }
}
