// Stand-in for Baidu's mobile statistics SDK (not served here): the current session's last activity time and timeout, and ending it.
package app.stat;

import android.content.Context;

public final class SessionTracker {
    /** When the app was last active, in ms; 0 or less when nothing is recorded. */
    public long lastTime;
    public long timeout;
    /** When the last session ended, in ms. */
    public long endedAt;

    /** Ends the session at endTime, or now when endTime is negative. */
    public void end(Context context, long endTime, boolean flush, int reason) {
        endedAt = endTime < 0 ? System.currentTimeMillis() : endTime;
        lastTime = 0;
    }
}
