// Stand-in for kotlinx.coroutines' scheduler TaskContext (not served under this name): whether a task may block (1) or not (0).
package app.tasks;

public final class Dispatcher {
    public static final Dispatcher NON_BLOCKING = new Dispatcher(0);
    public static final Dispatcher BLOCKING = new Dispatcher(1);

    public final int taskMode;

    public Dispatcher(int taskMode) {
        this.taskMode = taskMode;
    }

    @Override
    public String toString() {
        return taskMode == 0 ? "NonBlocking" : "Blocking";
    }
}
