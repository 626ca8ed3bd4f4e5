// Stand-in for a bundled library's item task (not served under this name): runs its work once and keeps the result.
package items;

import java.util.concurrent.Callable;

import listeners.ListenerResult;

public class ItemTask implements Runnable {
    private final Callable<Object> work;
    private ListenerResult result;
    public int flags;

    public ItemTask(Callable<Object> work) {
        this.work = work;
    }

    @Override
    public void run() {
        try {
            result = new ListenerResult(work.call(), null);
        } catch (Exception e) {
            result = new ListenerResult(null, e);
        }
    }

    public ListenerResult getResult() {
        return result;
    }
}
