// Stand-in for a reflection library's metadata string table (not served here): the strings that name indexes point at.
package nameres

class NameTable(@JvmField val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
