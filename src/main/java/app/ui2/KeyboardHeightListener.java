/*
 * Runs on each global layout pass and measures the window's keyboard height. Only when that height
 * differs from the value held in the shared one-element lastSpace array does it notify the popup,
 * post follow-up work for it and record the new height.
 */
package app.ui2;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.app.kjrzhukkak30.TaskDispatcher;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.KeyboardPopupHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import states.PopupState;

public final class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardPopupHolder popupHolder;
    public final Window window;
    public final int[] lastSpace;

    public KeyboardHeightListener(Window window, int[] lastSpace, KeyboardPopupHolder popupHolder) {
        this.window = window;
        this.lastSpace = lastSpace;
        this.popupHolder = popupHolder;
    }

    @Override
    public final void onGlobalLayout() {
        final int keyboardHeight = KeyboardMetrics.measureKeyboardHeight(this.window);
        if (this.lastSpace[0] != keyboardHeight) {
            KeyboardPopupHolder holder = this.popupHolder;
            final BasePopupView popupView = holder.popupView;
            popupView.onKeyboardHeightChange(keyboardHeight);
            // A height of 0 posts a KindRunnable for the holder and clears hasMoveUp.
            if (keyboardHeight == 0) {
                popupView.post(new com.lxj.xpopup.core.KindRunnable(1, holder));
                popupView.hasMoveUp = false;
            } else if (!(popupView instanceof PartShadowPopupView) || popupView.popupStatus != PopupState.Showing) {
                KeyboardState.currentHeight = keyboardHeight;
                popupView.post(new TaskDispatcher(22, popupView));
                popupView.hasMoveUp = true;
            }
            this.lastSpace[0] = keyboardHeight;
        }
    }
}
