// Stand-in for Baidu's mobile statistics SDK (not served here): follows which activity is resumed while tracking runs.
package app.stat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityLifecycleTracker instance = new ActivityLifecycleTracker();
    public final Application.ActivityLifecycleCallbacks callbacks = this;
    public boolean tracking = true;
    public Activity resumed;

    public void stop() {
        tracking = false;
        resumed = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (tracking) {
            resumed = activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
