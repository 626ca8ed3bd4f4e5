// Stand-in for XPopup's AttachPopupView (not served): a popup placed next to another view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START);
    }
}
