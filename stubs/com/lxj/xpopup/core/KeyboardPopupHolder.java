// Stand-in for XPopup's keyboard-change callback holder (not served): the popup whose content follows the keyboard.
package com.lxj.xpopup.core;

public final class KeyboardPopupHolder {
    public final BasePopupView popupView;

    public KeyboardPopupHolder(BasePopupView popupView) {
        this.popupView = popupView;
    }
}
