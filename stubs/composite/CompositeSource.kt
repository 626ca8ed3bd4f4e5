// Stand-in for a media player's composite media source (ExoPlayer is served, but not under the renamed names the code uses): the source's own event dispatchers and the holder of
// one child source with its active periods.
package composite

import drm.DrmEventDispatcher
import java.util.concurrent.CopyOnWriteArrayList
import mediasource.PeriodId
import mediasource.SourceEventDispatcher

class CompositeSource {
    @JvmField
    val eventDispatcher = SourceEventDispatcher(CopyOnWriteArrayList(), 0, null, 0L)

    @JvmField
    val drmEventDispatcher = DrmEventDispatcher(CopyOnWriteArrayList<Any?>(), 0, null)
}

class ChildSourceHolder(@JvmField val uid: Any) {
    @JvmField
    val activePeriodIds = ArrayList<PeriodId>()

    @JvmField
    var firstWindowIndex = 0
}
