// Stand-in for a media library's logger (ExoPlayer is served, but not under the renamed names the code uses): hands warnings to android.util.Log.
package util;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
