// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher (not served under this name): a dispatcher backed by its own scheduler.
package app.core;

public abstract class DispatcherBase extends Dispatcher {
}
