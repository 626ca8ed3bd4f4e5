// Stand-in for a bundled popup library's delayed alert (not served under this name): shows its view after a delay.
package popup;

import android.view.View;

import androidx.constraintlayout.helper.widget.KindRunnable;

public class AlertHolder {
    public final View view;

    public AlertHolder(View view) {
        this.view = view;
    }

    /** Shows the view delayMillis from now. */
    public void showDelayed(long delayMillis) {
        view.postDelayed(new KindRunnable(8, this), delayMillis);
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
