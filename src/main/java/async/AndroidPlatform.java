/*
 * Platform variant whose createExecutor hands back a new executor that runs tasks on Android's
 * main thread.
 */
package async;

import java.util.concurrent.Executor;

public final class AndroidPlatform extends Platform {
    @Override
    public final Executor createExecutor() {
        return new MainThreadExecutor();
    }
}
