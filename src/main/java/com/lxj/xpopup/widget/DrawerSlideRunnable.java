package com.lxj.xpopup.widget;

import androidx.core.view.ViewCompat;

import enums.DrawerEdge;

/**
 * Description: 把PopupDrawerLayout的Drawer滑动到打开(action为0)或关闭的位置
 */
public final class DrawerSlideRunnable implements Runnable {
    public final int action;
    public final PopupDrawerLayout layout;


    public DrawerSlideRunnable(PopupDrawerLayout layout, int action) {
        this.action = action;
        this.layout = layout;
    }

    @Override
    public final void run() {
        // Action 0 opens the drawer. Any other value closes it.
        switch (action) {
            case 0:
                // 把Drawer滑入屏幕
                layout.dragHelper.smoothSlideViewTo(layout.drawer,
                        layout.position == DrawerEdge.Left ? 0 : layout.drawer.getLeft() - layout.drawer.getMeasuredWidth(), 0);
                ViewCompat.postInvalidateOnAnimation(layout);
                return;
            default:
                // Any running slide is stopped first so the close target replaces it.
                layout.dragHelper.abort();
                // 把Drawer隐藏到屏幕外
                layout.dragHelper.smoothSlideViewTo(layout.drawer,
                        layout.position == DrawerEdge.Left ? -layout.drawer.getMeasuredWidth() : layout.getMeasuredWidth(), 0);
                ViewCompat.postInvalidateOnAnimation(layout);
                return;
        }
    }
}
