package async;

import java.util.concurrent.Executor;

public final class AndroidLifecycleTracker extends ActivityLifecycleTracker {
    /**
     * Each call returns a new executor, but every one posts to the same main looper.
     */
    @Override
    public final Executor createExecutor() {
        return new MainThreadExecutor();
    }
}
