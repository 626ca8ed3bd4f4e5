package coroutines;

public interface ContinuationTransformer extends PrimitiveTypeNames {
    /**
     * An implementer is also a PrimitiveTypeNames, so it is a Context that carries a key.
     */
    Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation continuation);
}
