// Stand-in for Baidu's mobile statistics SDK (not served here): the current session's last activity time and timeout, and ending it.
package app.stat;

import android.content.Context;

public final class SessionTracker {
    /** When the app was last active, in ms; 0 or less when nothing is recorded. */
    public long lastTime;
    public long timeout;

    /** Ends the session: nothing is recorded after it. */
    public void end(Context context, long endTime, boolean flush, int reason) {
        lastTime = 0;
    }
}
