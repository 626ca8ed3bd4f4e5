// Stand-in for XPopup's KeyboardUtils (not served): how much of a window's decor view the soft keyboard covers.
package app.ui2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

public final class KeyboardMetrics {
    /** The covered height when no keyboard shows (system bars), taken off later measurements. */
    public static int baseline;

    /** The keyboard height in px, 0 when the covered part is no more than the status and navigation bars. */
    public static int measureKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = Math.abs(decorView.getBottom() - visible.bottom);
        if (covered <= barHeight("status_bar_height") + barHeight("navigation_bar_height")) {
            baseline = covered;
            return 0;
        }
        return covered - baseline;
    }

    private static int barHeight(String name) {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
