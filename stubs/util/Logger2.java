// Stand-in for a media library's logger (not served here): hands warnings to android.util.Log.
package util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
