// Stand-in for a mobile-stats SDK's environment check (not served): the tracker may start once the app holds the network permission.
package analytics;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public final class EnvironmentChecker {
    private EnvironmentChecker() {
    }

    public static boolean isReady(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }
}
