// Stand-in for a bundled task library's all-of counter (not served under this name): completes once each of its parts has counted down, fails when counted past zero.
package countdown;

import androidx.constraintlayout.helper.widget.KindRunnable;

import java.util.concurrent.Executor;

public class CountdownState {
    public final Object lock = new Object();
    public boolean cancelled;
    public long remaining;
    public boolean completed;
    public Exception error;

    public CountdownState(long parts) {
        remaining = parts;
    }

    /** Counts one part as done; the count runs on executor. */
    public void partDone(Executor executor) {
        executor.execute(new KindRunnable(12, this));
    }

    public void cancel() {
        synchronized (lock) {
            cancelled = true;
        }
    }

    public void complete() {
        completed = true;
    }

    public void fail(Exception e) {
        error = e;
    }
}
