// Stand-in for XPopup's CenterPopupView (not served): a popup centred in the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public final FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
        centerPopupContainer = getPopupContentView();
    }
}
