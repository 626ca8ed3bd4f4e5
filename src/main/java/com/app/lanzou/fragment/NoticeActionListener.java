package com.app.lanzou.fragment;

import android.view.View;

/**
 * Action of a notice bar, chosen by mode. Mode 0 only acknowledges the notice: the bar closes
 * itself when its action is pressed, so nothing more is done.
 */
public final class NoticeActionListener implements View.OnClickListener {
    public final int mode;

    public NoticeActionListener(int mode) {
        this.mode = mode;
    }

    /**
     * Does nothing for any mode, since pressing the action already dismisses the bar.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
    }
}
