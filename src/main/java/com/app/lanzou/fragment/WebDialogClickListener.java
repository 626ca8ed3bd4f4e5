/*
 * Handles clicks on the buttons of a WebFragment dialog. Mode 0 passes the dialog, the stored text
 * and the clicked view to the fragment's copy helper, and any other mode passes them to its open
 * helper.
 */
package com.app.lanzou.fragment;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class WebDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final WebFragment fragment;
    public final int mode;
    public final String text;

    public WebDialogClickListener(WebFragment fragment, AlertDialog dialog, String text, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WebFragment.copyAddress(this.fragment, this.dialog, this.text, view);
                return;
            default:
                WebFragment.openAddress(this.fragment, this.dialog, this.text, view);
                return;
        }
    }
}
