// Stand-in for Baidu's mobile statistics SDK (not served here): the crash log switch, set up once with the app Context.
package app.stat;

import android.content.Context;

public final class ExceptionLogger {
    public static final ExceptionLogger instance = new ExceptionLogger();
    public Context context;
    public boolean initialized;
}
