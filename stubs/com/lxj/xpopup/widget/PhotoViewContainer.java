// Stand-in for XPopup's PhotoViewContainer (not served): a frame whose first child is dragged up or down through a ViewDragHelper driven by ContainerDragCallback.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class PhotoViewContainer extends FrameLayout {
    /** The drag helper. */
    public final ViewDragHelper dragHelper;
    /** The dragged photo pager, the first child. */
    public View viewPager;
    /** How far the pager may move, a third of the height. */
    public int maxOffset;
    /** How far past which a release is handed to the listener, 80dp. */
    public int hideTopThreshold;
    /** True while released content settles; no new drag starts then. */
    public boolean isReleasing;
    /** Told of drag progress and of releases past the threshold. */
    public OnDragChangeListener dragChangeListener;

    public interface OnDragChangeListener {
        void onDragChange(int dy, float scale, float fraction);

        void onRelease();
    }

    public PhotoViewContainer(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ContainerDragCallback(this));
        hideTopThreshold = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        viewPager = getChildAt(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxOffset = h / 3;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        dragHelper.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(false)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
