/*
 * ContextKey shared through INSTANCE; it does not override equals, so two keys match only if they
 * are the same object.
 */
package coroutines;

public final class NoContext implements ContextKey {
    public static final NoContext INSTANCE = new NoContext();
}
