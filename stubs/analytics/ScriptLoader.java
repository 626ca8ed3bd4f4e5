// Stand-in for a mobile-stats SDK's script loader (not served): holds the auto-tracker script once it has been read.
package analytics;

import android.content.Context;

public class ScriptLoader {
    public final Context context;
    public final int options;
    public boolean loaded;
    public String script;

    public ScriptLoader(Context context, int options) {
        this.context = context;
        this.options = options;
    }
}
