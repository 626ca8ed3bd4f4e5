package com.app.kjrzhukkak30;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import reference.TrackedReference;

/**
 * Runs an action once an object has been garbage collected. A daemon thread of its own waits on
 * the queue (TaskDispatcher kind 12) and hands each collected reference to cleanup.
 */
public class ReferenceWatcher {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Set<TrackedReference> tracked = Collections.synchronizedSet(new HashSet<>());

    public ReferenceWatcher() {
        Thread thread = new Thread(new TaskDispatcher(12, this), "ReferenceWatcher");
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs action on the watcher's thread after referent has been collected. */
    public void watch(Object referent, Runnable action) {
        tracked.add(new TrackedReference(referent, queue, action));
    }

    public void cleanup(TrackedReference reference) {
        if (tracked.remove(reference)) {
            reference.action.run();
        }
    }
}
