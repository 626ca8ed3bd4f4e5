// Stand-in for a media player's media load data (ExoPlayer is served, but not under the renamed names the code uses): passed through with each load event.
package loaddata

class MediaLoadInfo
