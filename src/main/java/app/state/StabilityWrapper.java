package app.state;

import android.support.v4.media.MediaHelper;

import app.source.ContainerSource;
import app.stability.Stability;

/**
 * Holds one Stability value as a ContainerSource and prints it after its class name.
 */
public final class StabilityWrapper implements ContainerSource {
    public final Stability stability;

    public StabilityWrapper(Stability stability, int abiStability) {
        // The int abiStability only goes to this check and is not stored.
        MediaHelper.checkNotNullParameter(abiStability, "abiStability");
        this.stability = stability;
    }


    /**
     * Yields the simple class name, a colon and the stability's own string.
     */
    public final String toString() {
        return StabilityWrapper.class.getSimpleName() + ": " + this.stability;
    }

}
