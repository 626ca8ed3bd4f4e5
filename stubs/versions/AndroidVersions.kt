// Stand-in for a permission library's version helper (not served here): whether the device runs at least a given Android version.
package versions

import android.os.Build

object AndroidVersions {
    @JvmStatic fun isAndroid8(): Boolean = Build.VERSION.SDK_INT >= 26

    @JvmStatic fun isAndroid10(): Boolean = Build.VERSION.SDK_INT >= 29

    @JvmStatic fun isAndroid11(): Boolean = Build.VERSION.SDK_INT >= 30

    @JvmStatic fun isAndroid12(): Boolean = Build.VERSION.SDK_INT >= 31

    @JvmStatic fun isAndroid13(): Boolean = Build.VERSION.SDK_INT >= 33
}
