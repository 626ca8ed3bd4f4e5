// Stand-in for a runtime permission library's interceptor (XXPermissions, not served here): sits between a finished request and its callback.
package interceptors

import permissions.PermissionResultCallback

// Kind 8 is the default interceptor: it hands the results to the callback unchanged.
class PermissionInterceptor(@JvmField val kind: Int) {
    fun grantedPermissionRequest(granted: List<String>, all: Boolean, callback: PermissionResultCallback?) {
        callback?.onGranted(granted, all)
    }

    fun deniedPermissionRequest(denied: List<String>, never: Boolean, callback: PermissionResultCallback?) {
        callback?.onDenied(denied, never)
    }
}
