// Stand-in for an HTTP client's task runner (not served under this name): runs named tasks on low-priority worker threads when they fall due, again while a task asks for another run.
package scheduler;

import com.app.kjrzhukkak30.TaskDispatcher;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

public class TaskScheduler {
    public int runCount;
    public final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    private final ArrayList<ScheduledTask> tasks = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(
            runnable -> new Thread(new TaskDispatcher(11, runnable), "TaskScheduler"));

    /** Queues the task to run delayNanos from now and starts a worker for it. */
    public void schedule(ScheduledTask task, long delayNanos) {
        synchronized (this) {
            task.nextRunNanos = System.nanoTime() + delayNanos;
            tasks.add(task);
            notifyAll();
        }
        executor.execute(new TaskDispatcher(23, this));
    }

    /**
     * Called with this scheduler's lock held: waits until the earliest queued task falls due and
     * takes it off the queue; null once nothing is queued.
     */
    public ScheduledTask nextTask() {
        while (!tasks.isEmpty()) {
            ScheduledTask first = tasks.get(0);
            for (ScheduledTask task : tasks) {
                if (task.nextRunNanos < first.nextRunNanos) {
                    first = task;
                }
            }
            long waitNanos = first.nextRunNanos - System.nanoTime();
            if (waitNanos <= 0) {
                tasks.remove(first);
                return first;
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /**
     * Called with the scheduler's lock held after a run: a completed task that asked for another
     * run (runTime not -1) is queued again runTime nanoseconds from now.
     */
    public static void finishTask(TaskScheduler scheduler, ScheduledTask task, long runTime, boolean completed) {
        if (completed && runTime != -1L) {
            task.nextRunNanos = System.nanoTime() + runTime;
            scheduler.tasks.add(task);
            scheduler.notifyAll();
        }
    }
}
