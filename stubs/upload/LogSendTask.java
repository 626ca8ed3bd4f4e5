// Stand-in for Baidu's mobile statistics SDK (not served here): sending stored logs to Baidu's servers is not rebuilt, so a send does nothing.
package upload;

import android.content.Context;

public final class LogSendTask {
    public static void send(int type, Context context) {
    }
}
