// Stand-in for the task type of an HTTP client's task runner (not served under this name): a named task of a queue that runs its body and says when to run again.
package scheduler;

public class ScheduledTask {
    public final String name;
    /** Name of the queue the task belongs to. */
    public final String group;
    private final Runnable body;
    private final long repeatNanos;
    long nextRunNanos;

    /** repeatNanos is the pause before each further run, or -1 to run once. */
    public ScheduledTask(String name, String group, Runnable body, long repeatNanos) {
        this.name = name;
        this.group = group;
        this.body = body;
        this.repeatNanos = repeatNanos;
    }

    /** Runs the body once; returns the nanoseconds until the next run, or -1 for none. */
    public long runOnce() {
        body.run();
        return repeatNanos;
    }
}
