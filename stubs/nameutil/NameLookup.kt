// Stand-in for a reflection library's name resolution helpers (not served here): turns table indexes into names and class ids.
package nameutil

import nameres.NameTable
import names.ClassIdentifier
import names.Identifier

object NameLookup {
    @JvmStatic
    fun nameOf(table: NameTable, index: Int): Identifier = Identifier(table.getString(index))

    // The table holds class names as "a/b/Outer.Inner": the package before the last '/'.
    @JvmStatic
    fun classIdOf(table: NameTable, index: Int): ClassIdentifier {
        val name = table.getString(index)
        val slash = name.lastIndexOf('/')
        return ClassIdentifier(if (slash < 0) "" else name.substring(0, slash), name.substring(slash + 1))
    }
}
