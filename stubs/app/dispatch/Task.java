// Stand-in for kotlinx.coroutines' scheduler Task (not served under this name): a runnable stamped with its submission time and task context.
package app.dispatch;

public abstract class Task implements Runnable {
    public long submissionTime;
    public app.tasks.Dispatcher dispatcher;

    public Task(long submissionTime, app.tasks.Dispatcher dispatcher) {
        this.submissionTime = submissionTime;
        this.dispatcher = dispatcher;
    }
}
