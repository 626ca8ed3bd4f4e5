/*
 * Clamps a container and its first child to optional maximum and fixed sizes, then posts the
 * callback wrapped in a KindRunnable. A value of 0 or less turns that limit or fixed size off.
 * When the container has no child, nothing changes and the callback never runs.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.KindRunnable;

public final class ResizeRunnable implements Runnable {
    public final Runnable callback;
    public final ViewGroup container;
    public final int height;
    public final int maxHeight;
    public final int maxWidth;
    public final int width;

    public ResizeRunnable(ViewGroup viewGroup, int maxWidth, int width, int maxHeight, int height, Runnable runnable) {
        this.container = viewGroup;
        this.maxWidth = maxWidth;
        this.width = width;
        this.maxHeight = maxHeight;
        this.height = height;
        this.callback = runnable;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = this.container;
        ViewGroup.LayoutParams pLayoutParams = viewGroup.getLayoutParams();
        View childAt = viewGroup.getChildAt(0);
        if (childAt != null) {
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            int measuredWidth = viewGroup.getMeasuredWidth();
            int maxWidth = this.maxWidth;
            int width = this.width;
            // With a max width set, the container shrinks to that max only if it was measured
            // wider. A match-parent child gets the capped width minus its side margins, and a
            // fixed width overrides both, still capped. Example: measured 800, max 600, width 0
            // and margins of 20 each give a container of 600 and a child of 560.
            if (maxWidth > 0) {
                if (measuredWidth > maxWidth) {
                    pLayoutParams.width = Math.min(measuredWidth, maxWidth);
                }
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    layoutParams.width = Math.min(measuredWidth, maxWidth);
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        layoutParams.width = (layoutParams.width - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin) - ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                    }
                }
                if (width > 0) {
                    pLayoutParams.width = Math.min(width, maxWidth);
                    layoutParams.width = Math.min(width, maxWidth);
                }
            } else if (width > 0) {
                pLayoutParams.width = width;
                layoutParams.width = width;
            }
            // Height follows the width rules, except that a match-parent child keeps its height.
            // Example: measured 900, max 500 and height 700 set both heights to 500.
            int maxHeight = this.maxHeight;
            int height = this.height;
            if (maxHeight > 0) {
                int measuredHeight = viewGroup.getMeasuredHeight();
                if (measuredHeight > maxHeight) {
                    pLayoutParams.height = Math.min(measuredHeight, maxHeight);
                }
                if (height > 0) {
                    pLayoutParams.height = Math.min(height, maxHeight);
                    layoutParams.height = Math.min(height, maxHeight);
                }
            } else if (height > 0) {
                pLayoutParams.height = height;
                layoutParams.height = height;
            }
            // Both params objects were changed in place, and setting them back makes the views lay
            // out again with the new sizes.
            childAt.setLayoutParams(layoutParams);
            viewGroup.setLayoutParams(pLayoutParams);
            viewGroup.post(new KindRunnable(11, this.callback));
        }
    }
}
