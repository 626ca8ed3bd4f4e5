// Stand-in for a media player's comparator (ExoPlayer is served, but not under the renamed names the code uses).
package comparators

import baseurls.ServiceUrl

// Kind 5 orders base URLs by priority, lowest first, then by service location.
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = a as ServiceUrl
        val second = b as ServiceUrl
        val byPriority = first.priority.compareTo(second.priority)
        return if (byPriority != 0) byPriority else first.serviceLocation.compareTo(second.serviceLocation)
    }
}
