// Stand-in for XPopup's BasePopupView (not served): a view laid over the whole activity window that shows one content view, tracks its state and moves the content out of the soft keyboard's way.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.ui2.KeyboardHeightListener;
import states.PopupState;

public class BasePopupView extends FrameLayout {
    /** Where the popup is shown; null while it is not. */
    public PopupInfo popupInfo;
    public PopupState popupStatus = PopupState.Dismiss;
    /** Whether the content is moved up for the keyboard. */
    public boolean hasMoveUp;
    private final FrameLayout popupContentView;
    private KeyboardHeightListener keyboardListener;

    /** gravity places the content inside the window. */
    public BasePopupView(Context context, int gravity) {
        super(context);
        popupContentView = new FrameLayout(context);
        addView(popupContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    }

    /** The container that is moved for the keyboard. */
    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    /** The popup's own view inside the container, or null before it has one. */
    public View getPopupImplView() {
        return popupContentView.getChildCount() == 0 ? null : popupContentView.getChildAt(0);
    }

    /** Lays the popup over the window of its activity (the context) and follows the keyboard while shown. */
    public BasePopupView show() {
        if (popupInfo != null) {
            return this;
        }
        Window window = ((Activity) getContext()).getWindow();
        popupInfo = new PopupInfo(window);
        popupStatus = PopupState.Showing;
        ((ViewGroup) window.getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        keyboardListener = new KeyboardHeightListener(window, new int[1], new KeyboardPopupHolder(this));
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        onCreate();
        post(() -> {
            if (popupInfo != null) {
                popupStatus = PopupState.Show;
                onShow();
            }
        });
        return this;
    }

    public void dismiss() {
        if (popupInfo == null) {
            return;
        }
        // Unlike XPopup, which plays a dismiss animation before removing the popup, this removes
        // it at once.
        popupInfo.window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        ((ViewGroup) getParent()).removeView(this);
        popupInfo = null;
        popupStatus = PopupState.Dismiss;
    }

    /** Called when the popup is laid over the window. */
    protected void onCreate() {
    }

    /** Called once the shown popup has been laid out. */
    protected void onShow() {
    }

    /** Told each keyboard height change while shown; 0 when the keyboard closes. */
    public void onKeyboardHeightChange(int height) {
    }
}
