// Stand-in for a media player's DRM session event listener (ExoPlayer is served, but not under the renamed names the code uses): every event is optional, so it declares none.
package drmevents

interface DrmEventListener
