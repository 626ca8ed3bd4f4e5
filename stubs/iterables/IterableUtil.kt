// Stand-in for Guava's Iterables (Guava is served, but not under the renamed name the code uses): the first element with a default, and the last element.
package iterables

object IterableUtil {
    @JvmStatic
    fun getFirst(iterable: Iterable<*>, defaultValue: Any?): Any? {
        val iterator = iterable.iterator()
        return if (iterator.hasNext()) iterator.next() else defaultValue
    }

    @JvmStatic
    fun getLast(iterable: Iterable<*>): Any? = iterable.last()
}
