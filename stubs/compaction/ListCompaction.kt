// Stand-in for a reflection library's list compaction helper (not served here): a list kept in the smallest form that holds it.
package compaction

object ListCompaction {
    @JvmStatic
    fun compact(list: ArrayList<*>): List<Any?> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> {
            list.trimToSize()
            list
        }
    }
}
