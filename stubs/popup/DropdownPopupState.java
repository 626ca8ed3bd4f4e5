// Stand-in for a bundled dropdown field's popup state (not served under this name): after the list closes, its arrow icon shows whether the list is open.
package popup;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.constraintlayout.helper.widget.KindRunnable;

public class DropdownPopupState {
    public final AutoCompleteTextView popup;
    public final View icon;
    public boolean wasShowing;

    public DropdownPopupState(AutoCompleteTextView popup, View icon) {
        this.popup = popup;
        this.icon = icon;
        // The list state is read once the dismissal has been handled.
        popup.setOnDismissListener(() -> popup.post(new KindRunnable(9, this)));
    }

    public void setPopupShowing(boolean showing) {
        icon.setActivated(showing);
        icon.setContentDescription(showing ? "收起" : "展开");
    }
}
