package app.model;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Shared singleton whose three sets are all the same empty set of Kotlin's SetsKt.emptySet().
 */
public final class EmptySetSource extends BaseSetSource {
    public static final EmptySetSource INSTANCE = new EmptySetSource();

    /**
     * Callers get the shared constant, so they must not change it.
     */
    @Override // app.model.BaseSetSource
    public final Set getAllowed() {
        return SetsKt.emptySet();
    }

    @Override // app.model.BaseSetSource
    public final Set getPending() {
        return SetsKt.emptySet();
    }

    @Override // app.model.BaseSetSource
    public final Set getDenied() {
        return SetsKt.emptySet();
    }
}
