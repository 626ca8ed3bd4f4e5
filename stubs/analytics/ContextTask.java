// Stand-in for a mobile-stats SDK's start step (not served): step 0 checks the environment, step 1 starts the tracker.
package analytics;

import android.content.Context;

import com.app.kjrzhukkak30.TaskDispatcher;

public class ContextTask implements Runnable {
    public final AnalyticsManager manager;
    public final Context context;
    public final int step;

    public ContextTask(AnalyticsManager manager, Context context, int step) {
        this.manager = manager;
        this.context = context;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            new TaskDispatcher(13, this).run();
        } else {
            manager.onReady(context);
        }
    }
}
