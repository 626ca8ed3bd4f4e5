// Stand-in for a reflection library's name types (not served here): a simple name and a class id.
package names

data class Identifier(@JvmField val name: String) {
    fun asString(): String = name
}

// A class id as "package/path" plus the class name inside it, nested classes joined with '.'.
data class ClassIdentifier(@JvmField val packagePath: String, @JvmField val relativeName: String) {
    val shortName: String get() = relativeName.substringAfterLast('.')
    val isNested: Boolean get() = relativeName.contains('.')
    fun asString(): String = if (packagePath.isEmpty()) relativeName else "$packagePath/$relativeName"
}
