// Stand-in for Baidu's mobile statistics SDK (not served here): sending stored logs to Baidu's servers is not rebuilt; each send is counted with its type.
package upload;

import android.content.Context;

public final class LogSendTask {
    public static int sendCount;
    public static int lastType;

    public static void send(int type, Context context) {
        lastType = type;
        sendCount++;
    }
}
