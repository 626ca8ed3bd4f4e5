// Stand-in for small callback helpers (not served here): delivering a granted permission result, and a one-argument callback.
package functional

import permissions.PermissionResultCallback

object GrantResults {
    @JvmStatic
    fun deliverGranted(permissions: List<String>, all: Boolean, callback: PermissionResultCallback?) {
        callback?.onGranted(permissions, all)
    }
}

fun interface Invocable {
    fun invoke(argument: Any?): Any?
}
