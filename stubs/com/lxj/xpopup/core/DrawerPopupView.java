// Stand-in for XPopup's DrawerPopupView (not served): a drawer popup at the side of the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context, Gravity.START);
    }
}
