// Stand-in for Baidu's mobile statistics SDK (not served here): native crash capture is not rebuilt; init keeps the Context it is given.
package com.baidu.mobstat;

import android.content.Context;

public final class NativeCrashHandler {
    public static Context context;

    /** Init. */
    public static void init(Context ctx) {
        context = ctx;
    }
}
