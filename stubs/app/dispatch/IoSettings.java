// Stand-in for kotlinx.coroutines' IO dispatcher settings (not served under this name): tasks it sends may block, and up to 64 run at once.
package app.dispatch;

public final class IoSettings {
    public static final app.tasks.Dispatcher blockingContext = app.tasks.Dispatcher.BLOCKING;
    public static final int maxParallelism = 64;
}
