// Stand-in for XPopup's PopupDrawerLayout (not served): a frame whose drawer child slides in and out through a ViewDragHelper, moved by DrawerSlideRunnable.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import enums.DrawerEdge;

public class PopupDrawerLayout extends FrameLayout {
    /** The drag helper. */
    public final ViewDragHelper dragHelper;
    /** The drawer, the first child. */
    public View drawer;
    /** The side the drawer comes from. */
    public DrawerEdge position = DrawerEdge.Left;

    public PopupDrawerLayout(Context context) {
        super(context);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == drawer;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return left;
            }
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        drawer = getChildAt(0);
    }

    public void open() {
        post(new DrawerSlideRunnable(this, 0));
    }

    public void close() {
        post(new DrawerSlideRunnable(this, 1));
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
