// Stand-in for kotlinx.coroutines' Dispatchers.Default (not served under this name): the shared dispatcher and its scheduler, one worker per processor.
package app.dispatch;

public final class DefaultDispatchers {
    public static final BaseDispatcher defaultDispatcher = new BaseDispatcher() {
    };

    static {
        defaultDispatcher.scheduler = new TaskScheduler(Math.max(2, Runtime.getRuntime().availableProcessors()));
    }
}
