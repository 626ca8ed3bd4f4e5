package app.model;

import java.util.Set;

import app.util.SetConstants;

/**
 * Shared singleton whose three sets are all the same SetConstants.EMPTY.
 */
public final class EmptySetSource extends BaseSetSource {
    public static final EmptySetSource INSTANCE = new EmptySetSource();

    /**
     * Callers get the shared constant, so they must not change it.
     */
    @Override // app.model.BaseSetSource
    public final Set getAllowed() {
        return SetConstants.EMPTY;
    }

    @Override // app.model.BaseSetSource
    public final Set getPending() {
        return SetConstants.EMPTY;
    }

    @Override // app.model.BaseSetSource
    public final Set getDenied() {
        return SetConstants.EMPTY;
    }
}
