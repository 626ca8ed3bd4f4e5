// Stand-in for a UI library's view helpers (not served here): tells whether a text field takes input.
package widget;

import android.text.InputType;
import android.widget.EditText;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
