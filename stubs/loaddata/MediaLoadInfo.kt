// Stand-in for a media player's media load data (not served here): passed through with each load event.
package loaddata

class MediaLoadInfo
