// Stand-in for a UI library's dropdown end-icon delegate (not served here): the text view it serves and its
// end icon.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
