// Stand-in for a media player's streaming base URL (not served here): a URL with its service location, priority and weight.
package baseurls

data class ServiceUrl(@JvmField val url: String, @JvmField val serviceLocation: String, @JvmField val priority: Int, @JvmField val weight: Int)
