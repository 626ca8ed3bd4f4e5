/*
 * At class load, picks once which Platform backs INSTANCE: the Android variant if android.os.Build
 * can be loaded, otherwise this base class.
 */
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Platform {
    public static final Platform INSTANCE;

    // Uses the main-thread executor when the Android framework is present
    static {
        boolean hasFrameworkClasses = true;
        try {
            Class.forName("android.os.Build");
        } catch (ClassNotFoundException e) {
            hasFrameworkClasses = false;
        }
        INSTANCE = hasFrameworkClasses ? new AndroidPlatform() : new Platform();
    }

    /**
     * Each call creates a separate pool that starts threads on demand and reuses idle ones.
     */
    public Executor createExecutor() {
        return Executors.newCachedThreadPool();
    }

}
