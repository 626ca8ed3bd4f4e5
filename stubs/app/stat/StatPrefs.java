// Stand-in for Baidu's mobile statistics SDK (not served here): the SDK's preferences file.
package app.stat;

import android.content.Context;
import android.content.SharedPreferences;

public final class StatPrefs {
    public static final StatPrefs instance = new StatPrefs();

    public SharedPreferences get(Context context) {
        return context.getSharedPreferences("__Baidu_Stat_SDK_SendRem", Context.MODE_PRIVATE);
    }
}
