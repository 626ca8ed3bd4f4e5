// Stand-in for XPopup's small popup tasks (not served; hidden name kept): kind 1 moves a popup's content back down once the keyboard has closed.
package com.lxj.xpopup.core;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public final class ufeddu628u640u642_2 implements Runnable {
    public final int kind;
    public final Object target;

    public ufeddu628u640u642_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BasePopupView popupView = ((u641u645u636ufe9d_2) target).ﺯﺵتﻝ;
            popupView.getPopupContentView().animate().translationY(0f).setDuration(180)
                    .setInterpolator(new LinearOutSlowInInterpolator()).start();
        }
    }
}
