// Stand-in for a mobile-stats SDK's view helpers (not served): which views count as in sight, their path in the view tree and their checked state.
package analytics;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Checkable;

public final class ViewPaths {
    private ViewPaths() {
    }

    /** A view counts when tracking is on and at least the configured share of it is on screen. */
    public static boolean shouldTrack(View view) {
        SvSettings settings = SvSettings.instance;
        int area = view.getWidth() * view.getHeight();
        Rect rect = new Rect();
        if (settings.closed || !view.isShown() || area == 0 || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        return rect.width() * rect.height() >= settings.area * area;
    }

    /** activityName, then each view from the root down as SimpleName[index in parent]. */
    public static String buildPath(View view, String activityName) {
        StringBuilder path = new StringBuilder();
        View current = view;
        ViewParent parent = current.getParent();
        while (parent instanceof ViewGroup) {
            path.insert(0, "/" + current.getClass().getSimpleName() + "[" + ((ViewGroup) parent).indexOfChild(current) + "]");
            current = (View) parent;
            parent = current.getParent();
        }
        return activityName + path;
    }

    public static String activityName(Activity activity) {
        return activity == null ? "" : activity.getClass().getName();
    }

    public static boolean readState(View view) {
        return view instanceof Checkable ? ((Checkable) view).isChecked() : view.isSelected();
    }
}
