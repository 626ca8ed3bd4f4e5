// Stand-in for a media player's utility (not served here): null-safe equality.
package equality

object EqualityUtil {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
