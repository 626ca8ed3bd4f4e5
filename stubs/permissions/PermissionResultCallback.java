// Stand-in for a runtime permission library's result callback (XXPermissions, not served here): told which permissions were granted or denied.
package permissions;

import java.util.List;

public interface PermissionResultCallback {
    // all is true when every requested permission was granted.
    void onGranted(List<String> permissions, boolean all);

    // never is true when the user chose not to be asked again, so only the settings screen can grant them.
    default void onDenied(List<String> permissions, boolean never) {
    }
}
