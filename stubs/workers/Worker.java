// Stand-in for a bundled library's worker thread (not served under this name): a named thread whose start can be handed to another thread.
package workers;

import androidx.constraintlayout.helper.widget.KindRunnable;

import java.util.concurrent.Executor;

public class Worker extends Thread {
    public Worker(Runnable work, String name) {
        super(work, name);
    }

    /** Starts this thread from executor. */
    public void startFrom(Executor executor) {
        executor.execute(new KindRunnable(15, this));
    }
}
