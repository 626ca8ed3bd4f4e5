// Stand-in for a mobile-stats SDK's feature check (not served): a feature is available when its flag is set in the tracker options.
package analytics;

import android.content.Context;

public final class ScriptChecker {
    private ScriptChecker() {
    }

    public static boolean isAvailable(Context context, int options, int feature) {
        return (options & feature) != 0;
    }
}
