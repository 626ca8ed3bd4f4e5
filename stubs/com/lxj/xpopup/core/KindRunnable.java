// Stand-in for XPopup's small popup tasks (not served): kind 1 moves a popup's content back down once the keyboard has closed.
package com.lxj.xpopup.core;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class KindRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KindRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BasePopupView popupView = ((KeyboardPopupHolder) target).popupView;
            popupView.getPopupContentView().animate().translationY(0f).setDuration(180)
                    .setInterpolator(new LinearOutSlowInInterpolator()).start();
        }
    }
}
