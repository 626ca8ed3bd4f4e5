// Stand-in for a tab-menu library's menu view (not served here): a row whose children are the entries;
// clicking the n-th child tells the listener n.
package menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MenuHandler extends LinearLayout {
    public MenuHandler(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MenuActionListener listener) {
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> listener.onMenuAction(this, index));
        }
    }
}
