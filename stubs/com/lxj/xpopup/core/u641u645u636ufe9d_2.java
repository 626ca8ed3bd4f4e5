// Stand-in for XPopup's keyboard-change callback holder (not served; hidden name kept): the popup whose content follows the keyboard.
package com.lxj.xpopup.core;

public final class u641u645u636ufe9d_2 {
    public final BasePopupView ﺯﺵتﻝ;

    public u641u645u636ufe9d_2(BasePopupView popupView) {
        this.ﺯﺵتﻝ = popupView;
    }
}
