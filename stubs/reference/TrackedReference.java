// Stand-in for a library's tracked weak reference (not served under this name): a weak reference that carries the action to run once its referent is collected.
package reference;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class TrackedReference extends WeakReference<Object> {
    public final Runnable action;

    public TrackedReference(Object referent, ReferenceQueue<Object> queue, Runnable action) {
        super(referent, queue);
        this.action = action;
    }
}
