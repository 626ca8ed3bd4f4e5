// Stand-in for a bundled library's item factory (not served under this name): one pass makes its task, runs it, and hands the result to the registry's waiting listeners.
package items;

import androidx.constraintlayout.helper.widget.KindRunnable;

import java.util.concurrent.Executor;

import listeners.ListenerEntry;
import listeners.ListenerRegistry;

public class ItemFactory {
    public final ListenerRegistry registry;
    private final ItemTask task;

    public ItemFactory(ItemTask task, ListenerRegistry registry) {
        this.task = task;
        this.registry = registry;
    }

    /** Waits for this factory's task result under value. */
    public void addListener(Object value) {
        registry.listeners.add(new ListenerEntry(value, task));
    }

    /** Runs one pass on executor. */
    public void runPass(Executor executor) {
        executor.execute(new KindRunnable(10, this));
    }

    public ItemTask getTask() {
        return task;
    }

    /** Runs callback (which runs the task) at once with the task's flags set. */
    public void submit(ItemTask task, int flags, Runnable callback) {
        task.flags = flags;
        callback.run();
    }
}
