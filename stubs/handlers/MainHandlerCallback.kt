// Stand-in for Material's snackbar manager handler callback (not served under this name): handles the manager's timeout messages.
package handlers

import android.os.Handler
import android.os.Message
import com.app.kjrzhukkak30.PermissionRequester
import com.google.android.material.snackbar.BaseTransientBottomBar
import snackbar.SnackbarEntry

// Kind 1: message 0 is the timeout of the entry in obj; a current or queued entry is dismissed with event 2 (timeout).
class MainHandlerCallback(@JvmField val kind: Int, private val owner: PermissionRequester) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what != 0) return false
        val entry = message.obj as SnackbarEntry
        synchronized(owner.primary!!) {
            if (owner.tertiary === entry || owner.quaternary === entry) {
                owner.cancelSnackbarLocked(entry, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT)
            }
        }
        return true
    }
}
