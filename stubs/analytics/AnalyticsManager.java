// Stand-in for a mobile-stats SDK's auto-tracker manager (not served): starts the tracker on its handler's thread once the environment allows, keeps the observed views and their exposure records, and collects finished exposures as reports.
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.app.kjrzhukkak30.TaskDispatcher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AnalyticsManager {
    public final Handler handler;
    public final boolean requiresCheck;
    public final int options;
    public final List<WeakReference<View>> observedViews = new ArrayList<>();
    public final HashMap<WeakReference<View>, ArrayList<ViewRecord>> viewRecords = new HashMap<>();
    public boolean pending;
    public WeakReference<Activity> activityRef;
    /** Finished exposures, oldest first. */
    public final List<ViewRecord> reports = new ArrayList<>();
    public ScriptLoader scriptLoader;

    public AnalyticsManager(Looper looper, boolean requiresCheck, int options) {
        this.handler = new Handler(looper);
        this.requiresCheck = requiresCheck;
        this.options = options;
    }

    /** Checks the environment (unless no check is required), then loads the tracking script. */
    public void start(Context context) {
        handler.post(new ContextTask(this, context, 0));
    }

    /** Runs on the handler's thread once the environment is ready. */
    void onReady(Context context) {
        scriptLoader = new ScriptLoader(context, options);
        new TaskDispatcher(16, scriptLoader).run();
    }

    /** Applies the tracker settings of a server response ({"sv": {"close", "area", "duration"}}). */
    public void applyConfig(String response) {
        new TaskDispatcher(14, response).run();
    }

    public void observe(View view) {
        observedViews.add(new WeakReference<>(view));
    }

    /** Records which observed views of the activity are in sight now, on the handler's thread. */
    public void scan(Activity activity) {
        ArrayList<View> views = new ArrayList<>();
        for (WeakReference<View> reference : observedViews) {
            if (reference.get() != null) {
                views.add(reference.get());
            }
        }
        handler.post(new TaskDispatcher(15, new ViewScanTask(this, activity, views, SystemClock.elapsedRealtime())));
    }

    /** Marks the activity as left, so the next scan reports its finished exposures. */
    public void leave(Activity activity) {
        activityRef = new WeakReference<>(activity);
        pending = true;
    }

    /**
     * Moves the activity's finished exposures (records not seen in the latest scan) to reports when
     * they lasted at least the configured duration, and drops the shorter ones.
     */
    public void report(Activity activity, long time) {
        String prefix = ViewPaths.activityName(activity) + "/";
        for (ArrayList<ViewRecord> records : viewRecords.values()) {
            Iterator<ViewRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                ViewRecord record = iterator.next();
                if (record.markTime < record.lastTime && record.path.startsWith(prefix)) {
                    if (record.lastTime - record.createTime >= SvSettings.instance.duration) {
                        reports.add(record);
                    }
                    iterator.remove();
                }
            }
        }
    }
}
