// Stand-in for a media player's DRM session event listener (not served here): every event is optional, so it declares none.
package drmevents

interface DrmEventListener
