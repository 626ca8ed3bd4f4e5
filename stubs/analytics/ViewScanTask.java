// Stand-in for a mobile-stats SDK's view scan (not served): the views of one activity to record at one time.
package analytics;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public class ViewScanTask {
    public final AnalyticsManager tracker;
    public final Activity activity;
    public final ArrayList<View> views;
    public final long timestamp;

    public ViewScanTask(AnalyticsManager tracker, Activity activity, ArrayList<View> views, long timestamp) {
        this.tracker = tracker;
        this.activity = activity;
        this.views = views;
        this.timestamp = timestamp;
    }
}
