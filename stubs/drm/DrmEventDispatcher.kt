// Stand-in for a media player's DRM event dispatcher (not served here): the listeners with the window and period they report for.
package drm

import java.util.concurrent.CopyOnWriteArrayList
import mediasource.PeriodId

class DrmEventDispatcher(@JvmField val listeners: CopyOnWriteArrayList<*>, @JvmField val windowIndex: Int, @JvmField val periodId: PeriodId?)
