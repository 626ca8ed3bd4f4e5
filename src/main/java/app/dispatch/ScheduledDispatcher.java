/*
 * Dispatches nothing itself: every runnable goes to the default dispatcher's scheduler, and the
 * yield path differs only by passing true as submit's last argument. The single instance is
 * created once in the static initializer, and limitedParallelism first validates the requested
 * level.
 */
package app.dispatch;

import app.coroutines.TaskContext;
import app.core.Dispatcher;
import app.strings.SchedulerHolder;

/**
 * Sends every task to the default dispatcher's scheduler, tagged with IoSettings.blockingContext,
 * rather than running it itself.
 */
public final class ScheduledDispatcher extends Dispatcher
{
    public static final ScheduledDispatcher INSTANCE;
    
    @Override
    public final void dispatch(final TaskContext taskContext, final Runnable runnable) {
        final BaseDispatcher baseDispatcher = DefaultDispatchers.defaultDispatcher;
        final app.tasks.Dispatcher blockingContext = IoSettings.blockingContext;
        baseDispatcher.scheduler.submit(runnable, blockingContext, false);
    }
    
    @Override
    public final void dispatchYield(final TaskContext taskContext, final Runnable runner) {
        DefaultDispatchers.defaultDispatcher.scheduler.submit(runner, IoSettings.blockingContext, true);
    }
    
    @Override
    public final Dispatcher limitedParallelism(final int i) {
        // Throws IllegalArgumentException for any value below 1, so 0 and negative values never
        // reach the comparison.
        SchedulerHolder.checkParallelism(i);
        // Enough parallelism already available, no need to limit
        if (i >= IoSettings.maxParallelism) {
            return this;
        }
        // Example: with maxParallelism 64, a request of 64 or more returns this singleton, while a
        // request of 4 goes to the superclass implementation.
        return super.limitedParallelism(i);
    }
    
    static {
        INSTANCE = new ScheduledDispatcher();
    }
}
