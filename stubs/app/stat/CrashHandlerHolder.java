// Stand-in for Baidu's mobile statistics SDK (not served here): the uncaught exception handler that keeps the last crash and passes it on to the handler it replaced.
package app.stat;

import android.content.Context;

public final class CrashHandlerHolder implements Thread.UncaughtExceptionHandler {
    public static final CrashHandlerHolder instance = new CrashHandlerHolder();
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Throwable lastCrash;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        lastCrash = throwable;
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
