// Stand-in for Baidu's mobile statistics SDK (not served here): the SDK's own log.
package app.stat;

import android.util.Log;

public final class StatLogger {
    public static void logException(Throwable throwable) {
        Log.w("StatSDK", throwable);
    }
}
