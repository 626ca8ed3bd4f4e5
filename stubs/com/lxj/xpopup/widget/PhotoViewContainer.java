// Stand-in for XPopup's PhotoViewContainer (not served; hidden field names kept): a frame whose first child is dragged up or down through a ViewDragHelper driven by ContainerDragCallback.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class PhotoViewContainer extends FrameLayout {
    /** The drag helper. */
    public final ViewDragHelper ثيغه;
    /** The dragged photo pager, the first child. */
    public View ﺙلﺩج;
    /** How far the pager may move, a third of the height. */
    public int فمضﺝ;
    /** How far past which a release is handed to the listener, 80dp. */
    public int ﻝجﻭق;
    /** True while released content settles; no new drag starts then. */
    public boolean غﻝزث;
    /** Told of drag progress and of releases past the threshold. */
    public OnDragChangeListener ﻭﻍﺫﻉ;

    public interface OnDragChangeListener {
        void onDragChange(int dy, float scale, float fraction);

        void onRelease();
    }

    public PhotoViewContainer(Context context) {
        super(context);
        ثيغه = ViewDragHelper.create(this, new ContainerDragCallback(this));
        ﻝجﻭق = (int) (80 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        ﺙلﺩج = getChildAt(0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        فمضﺝ = h / 3;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ثيغه.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ثيغه.processTouchEvent(ev);
        return true;
    }

    @Override
    public void computeScroll() {
        if (ثيغه.continueSettling(false)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
