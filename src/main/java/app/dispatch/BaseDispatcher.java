/*
 * Routes both dispatch paths to the static TaskScheduler.schedule with this dispatcher's
 * scheduler: ordinary dispatch passes false and 6, while dispatchYield passes true and 2.
 */
package app.dispatch;

import app.coroutines.TaskContext;
import app.core.DispatcherBase;

public abstract class BaseDispatcher extends DispatcherBase {
    public TaskScheduler scheduler;

    @Override
    public final void dispatch(TaskContext taskContext, Runnable runnable) {
        TaskScheduler.schedule(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(TaskContext taskContext, Runnable runnable) {
        TaskScheduler.schedule(this.scheduler, runnable, true, 2);
    }
}
