/*
 * Callback that carries a Context and receives its result through resumeWith as a plain Object.
 */
package coroutines;

public interface Continuation {
    Context getContext();

    void resumeWith(Object result);
}
