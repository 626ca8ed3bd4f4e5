// Stand-in for a media player's streaming base URL (ExoPlayer is served, but not under the renamed names the code uses): a URL with its service location, priority and weight.
package baseurls

data class ServiceUrl(@JvmField val url: String, @JvmField val serviceLocation: String, @JvmField val priority: Int, @JvmField val weight: Int)
