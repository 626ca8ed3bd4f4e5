// Stand-in for a runtime permission library's manifest check (XXPermissions, not served here): a permission must be declared in
// the manifest, for SDK levels up to at least a given one.
package manifestcheck

object ManifestPermissionChecker {
    // registered maps each declared permission to its maxSdkVersion (Int.MAX_VALUE when it has none).
    @JvmStatic
    fun checkRegistered(registered: Map<String?, Int>, permission: String, requiredMaxSdkVersion: Int) {
        val maxSdkVersion = registered[permission]
            ?: throw IllegalStateException("Please declare <uses-permission android:name=\"$permission\" /> in the AndroidManifest.xml file")
        if (maxSdkVersion < requiredMaxSdkVersion) {
            throw IllegalArgumentException(
                "The declaration of $permission in the AndroidManifest.xml file has android:maxSdkVersion=\"$maxSdkVersion\", " +
                    if (requiredMaxSdkVersion == Int.MAX_VALUE) "please remove that attribute"
                    else "it must be at least $requiredMaxSdkVersion"
            )
        }
    }
}
