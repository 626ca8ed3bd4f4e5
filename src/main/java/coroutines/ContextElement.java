/*
 * A single context entry that is itself a Context and reports its own key.
 */
package coroutines;

public interface ContextElement extends Context {
    ContextKey getKey();
}
