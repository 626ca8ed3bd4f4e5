// Stand-in for kotlin.coroutines' CoroutineContext as the dispatchers name it (not served under this name): the same type as coroutines.Context.
package app.coroutines;

public interface TaskContext extends coroutines.Context {
}
