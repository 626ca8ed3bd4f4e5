// Stand-in for a media player's DRM event dispatcher (ExoPlayer is served, but not under the renamed names the code uses): the listeners with the window and period they report for.
package drm

import java.util.concurrent.CopyOnWriteArrayList
import mediasource.PeriodId

class DrmEventDispatcher(@JvmField val listeners: CopyOnWriteArrayList<*>, @JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
