package coroutines;

/**
 * As a ContextElement it is looked up in a context by its getKey.
 */
public interface ContinuationInterceptor extends ContextElement {
    /**
     * An implementer is also a ContextElement, so it is a Context that carries a key.
     */
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
