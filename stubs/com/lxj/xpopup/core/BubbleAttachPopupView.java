// Stand-in for XPopup's BubbleAttachPopupView (not served): a bubble popup placed next to another view.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BubbleAttachPopupView extends BasePopupView {
    public BubbleAttachPopupView(Context context) {
        super(context, Gravity.TOP | Gravity.START);
    }
}
