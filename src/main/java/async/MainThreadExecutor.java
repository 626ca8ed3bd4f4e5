/*
 * Executor that posts each Runnable onto the Android main thread's message queue, where the tasks
 * run in the order they were posted.
 */
package async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    /**
     * Bound to the main looper when the object is built, so execute can be called from any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        handler.post(command);
    }
}
