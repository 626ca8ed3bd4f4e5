// Stand-in for kotlinx.coroutines' CoroutineScheduler (not served under this name): runs submitted blocks as DispatchTasks on a pool of worker threads.
package app.dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    public final ThreadPoolExecutor pool;

    public TaskScheduler(int threads) {
        pool = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
    }

    /** Tail dispatch only changes ordering on a work-stealing pool; this pool keeps FIFO order. */
    public void submit(Runnable block, app.tasks.Dispatcher context, boolean tailDispatch) {
        pool.execute(new DispatchTask(block, System.nanoTime(), context));
    }

    /** submit with its default arguments: bit 2 of defaults leaves the context non-blocking, bit 4 clears tailDispatch. */
    public static void schedule(TaskScheduler scheduler, Runnable block, boolean tailDispatch, int defaults) {
        scheduler.submit(block, app.tasks.Dispatcher.NON_BLOCKING, (defaults & 4) == 0 && tailDispatch);
    }
}
