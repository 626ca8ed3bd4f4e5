// Stand-in for XPopup's popup helpers (not served): view visibility, the edit texts of a popup, and the keyboard height last measured.
package popup

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui2.KeyboardState

object PopupUtils {
    /** The keyboard height that KeyboardHeightListener measured last (it stores it in KeyboardState). */
    @JvmStatic
    val keyboardHeight: Int
        get() = KeyboardState.currentHeight

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Adds every visible EditText under group to list, in layout order. */
    @JvmStatic
    fun collectEditTexts(list: ArrayList<EditText>, group: ViewGroup) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is EditText && child.visibility == View.VISIBLE) {
                list.add(child)
            } else if (child is ViewGroup) {
                collectEditTexts(list, child)
            }
        }
    }
}
