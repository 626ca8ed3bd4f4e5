// Stand-in for XPopup's InputConfirmPopupView (not served): a centred popup with one text input that takes the focus and the keyboard once shown.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.constraintlayout.helper.widget.KindRunnable;

import com.lxj.xpopup.core.CenterPopupView;

public class InputConfirmPopupView extends CenterPopupView {
    public final EditText et_input;

    public InputConfirmPopupView(Context context) {
        super(context);
        et_input = new EditText(context);
        centerPopupContainer.addView(et_input);
    }

    @Override
    protected void onShow() {
        post(new KindRunnable(6, this));
    }

    /** Focuses the input and opens the keyboard for it. */
    public static void focusInput(InputConfirmPopupView popupView) {
        popupView.et_input.requestFocus();
        InputMethodManager manager = (InputMethodManager) popupView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(popupView.et_input, InputMethodManager.SHOW_IMPLICIT);
    }
}
