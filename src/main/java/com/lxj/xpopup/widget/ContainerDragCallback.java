package com.lxj.xpopup.widget;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Drag callback for PhotoViewContainer that moves the container's viewPager together with the
 * dragged child and shrinks both as the drag grows.
 */
public final class ContainerDragCallback extends ViewDragHelper.Callback {
    public final PhotoViewContainer container;

    public ContainerDragCallback(PhotoViewContainer container) {
        this.container = container;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        // No drag can start while container.isReleasing is true.
        return !container.isReleasing;
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // half of the drag distance, limited to the container's maximum in both directions
        int newTop = container.viewPager.getTop();
        // Only half of dy is applied, so a 40px finger move shifts the top by 20px. The result is
        // then kept within ±maxOffset.
        newTop += dy / 2;
        if (newTop >= 0) {
            return Math.min(newTop, container.maxOffset);
        }

        return -Math.min(-newTop, container.maxOffset);
    }

    @Override
    public final int getViewVerticalDragRange(View child) {
        // Any non-zero range lets ViewDragHelper accept vertical drags. The position itself is
        // limited by clampViewPositionVertical.
        return 1;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int newTop, int dx, int dy) {
        super.onViewPositionChanged(changedView, left, newTop, dx, dy);
        if (changedView != container.viewPager) {
            container.viewPager.offsetTopAndBottom(dy);
        }

        // With newTop at half of maxOffset, the fraction is 0.5 and scale is 1 - 0.2 * 0.5 = 0.9.
        float fraction = 1.0F * Math.abs(newTop) / container.maxOffset;
        float scale = 1F - 0.2F * fraction;
        container.viewPager.setScaleX(scale);
        container.viewPager.setScaleY(scale);
        changedView.setScaleX(scale);
        changedView.setScaleY(scale);
        if (container.dragChangeListener != null) {
            container.dragChangeListener.onDragChange(dy, scale, fraction);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        // Past hideTopThreshold the listener decides what happens. Otherwise both views slide back to 0,0.
        if (Math.abs(releasedChild.getTop()) > container.hideTopThreshold) {
            if (container.dragChangeListener != null) container.dragChangeListener.onRelease();
        } else {
            container.dragHelper.smoothSlideViewTo(container.viewPager, 0, 0);
            container.dragHelper.smoothSlideViewTo(releasedChild, 0, 0);
            // The slide only advances on redraw, so a frame is requested here.
            ViewCompat.postInvalidateOnAnimation(container);
        }
    }
}
