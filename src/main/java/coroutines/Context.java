/*
 * Keyed collection of elements: get finds one element by its key, fold accumulates over the
 * elements, and minusKey and plus return derived contexts.
 */
package coroutines;

import functions.BinaryFunction;

public interface Context {

    ContextElement get(ContextKey key);

    Object fold(Object initial, BinaryFunction operation);

    Context minusKey(ContextKey key);

    Context plus(Context context);
}
