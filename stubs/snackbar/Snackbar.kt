// Stand-in for Material's snackbar internals (BaseTransientBottomBar's main-thread handler and the snackbar manager's records):
// a bar that shows and hides its view, the listener that holds it, and the record of one shown bar.
package snackbar

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

open class TransientBar(@JvmField val view: View) {
    // The event that hid the bar, -1 while it has not been hidden.
    @JvmField
    var dismissEvent = -1

    open fun showView() {
        dismissEvent = -1
        view.visibility = View.VISIBLE
    }

    /**
     * Only sets GONE; Material animates the bar out and removes it from its parent.
     */
    open fun hideView(event: Int) {
        dismissEvent = event
        view.visibility = View.GONE
    }

    companion object {
        // Message 0 shows the bar in obj; message 1 hides it with the event in arg1.
        @JvmField
        val handler = Handler(Looper.getMainLooper()) { message ->
            when (message.what) {
                0 -> (message.obj as TransientBar).showView()
                1 -> (message.obj as TransientBar).hideView(message.arg1)
                else -> return@Handler false
            }
            true
        }
    }
}

open class SnackbarListener(@JvmField val bar: TransientBar)

// duration: -2 until dismissed, -1 short, 0 long, or milliseconds. The listener is held weakly.
class SnackbarEntry(@JvmField var duration: Int, listener: SnackbarListener) {
    @JvmField
    val callback = WeakReference(listener)

    @JvmField
    var paused = false
}
