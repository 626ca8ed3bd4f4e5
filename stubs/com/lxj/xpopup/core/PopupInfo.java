// Stand-in for XPopup's popup settings (not served): the window a popup is shown in.
package com.lxj.xpopup.core;

import android.view.Window;

public final class PopupInfo {
    public final Window window;

    public PopupInfo(Window window) {
        this.window = window;
    }
}
