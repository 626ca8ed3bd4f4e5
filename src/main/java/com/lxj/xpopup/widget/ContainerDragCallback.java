package com.lxj.xpopup.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drag callback for PhotoViewContainer that moves the container's ﺙلﺩج view together with the
 * dragged child and shrinks both as the drag grows.
 */
public final class ContainerDragCallback extends ViewDragHelper.Callback {
    public final PhotoViewContainer container;

    public ContainerDragCallback(PhotoViewContainer container) {
        this.container = container;
    }

    @Override
    public final boolean tryCaptureView(View child, int id) {
        // No drag can start while container.غﻝزث is true.
        return !container.غﻝزث;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // half of the drag distance, limited to the container's maximum in both directions
        int top2 = container.ﺙلﺩج.getTop();
        // Only half of dy is applied, so a 40px finger move shifts the top by 20px. The result is
        // then kept within ±فمضﺝ.
        top2 += dy / 2;
        if (top2 >= 0) {
            return Math.min(top2, container.فمضﺝ);
        }

        return -Math.min(-top2, container.فمضﺝ);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        // Any non-zero range lets ViewDragHelper accept vertical drags. The position itself is
        // limited by clampViewPositionVertical.
        return 1;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int offX, int newTop, int offX2, int offY) {
        super.onViewPositionChanged(changedView, offX, newTop, offX2, offY);
        if (changedView != container.ﺙلﺩج) {
            container.ﺙلﺩج.offsetTopAndBottom(offY);
        }

        // With newTop at half of فمضﺝ, alpha is 0.5 and scale is 1 - 0.2 * 0.5 = 0.9.
        float alpha = 1.0F * Math.abs(newTop) / container.فمضﺝ;
        float scale = 1F - 0.2F * alpha;
        container.ﺙلﺩج.setScaleX(scale);
        container.ﺙلﺩج.setScaleY(scale);
        changedView.setScaleX(scale);
        changedView.setScaleY(scale);
        if (container.ﻭﻍﺫﻉ != null) {
            container.ﻭﻍﺫﻉ.onDragChange(offY, scale, alpha);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float x, float y) {
        super.onViewReleased(releasedChild, x, y);
        // Past ﻝجﻭق the listener decides what happens. Otherwise both views slide back to 0,0.
        if (Math.abs(releasedChild.getTop()) > container.ﻝجﻭق) {
            if (container.ﻭﻍﺫﻉ != null) container.ﻭﻍﺫﻉ.onRelease();
        } else {
            container.ثيغه.smoothSlideViewTo(container.ﺙلﺩج, 0, 0);
            container.ثيغه.smoothSlideViewTo(releasedChild, 0, 0);
            // The slide only advances on redraw, so a frame is requested here.
            ViewCompat.postInvalidateOnAnimation(container);
        }
    }
}
