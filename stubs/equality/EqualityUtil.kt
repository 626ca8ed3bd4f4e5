// Stand-in for a media player's utility (ExoPlayer is served, but not under the renamed names the code uses): null-safe equality.
package equality

object EqualityUtil {
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
