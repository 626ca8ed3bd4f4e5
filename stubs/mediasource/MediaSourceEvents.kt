// Stand-in for a media player's media source events (ExoPlayer is served, but not under the renamed names the code uses): the period id, load records, the listener interface and the
// dispatcher that hands each event to every listener with its window and period.
package mediasource

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import loaddata.MediaLoadInfo

data class PeriodId(@JvmField val periodUid: Any, @JvmField val sequenceNumber: Long) {
    fun withPeriodUid(newPeriodUid: Any): PeriodId = copy(periodUid = newPeriodUid)
}

class LoadInfo

class TrackGroupData(@JvmField val length: Int)

interface SourceEventListener {
    fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo)
    fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo)
    fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo)
    fun onLoadError(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, loadData: MediaLoadInfo, error: IOException, wasCanceled: Boolean)
    fun onUpstreamDiscarded(windowIndex: Int, periodId: PeriodId?, loadData: MediaLoadInfo)
    fun onDownstreamFormatChanged(windowIndex: Int, periodId: PeriodId?, loadData: MediaLoadInfo)
}

class SourceEventDispatcher(
    @JvmField val listeners: CopyOnWriteArrayList<SourceEventListener>,
    @JvmField val windowIndex: Int,
    @JvmField val periodId: PeriodId?,
    @JvmField val mediaTimeOffsetMs: Long
) {
    fun loadStarted(loadInfo: LoadInfo, loadData: MediaLoadInfo) {
        for (listener in listeners) listener.onLoadStarted(windowIndex, periodId, loadInfo, loadData)
    }

    fun loadCompleted(loadInfo: LoadInfo, loadData: MediaLoadInfo) {
        for (listener in listeners) listener.onLoadCompleted(windowIndex, periodId, loadInfo, loadData)
    }

    fun loadCanceled(loadInfo: LoadInfo, loadData: MediaLoadInfo) {
        for (listener in listeners) listener.onLoadCanceled(windowIndex, periodId, loadInfo, loadData)
    }

    fun loadError(loadInfo: LoadInfo, loadData: MediaLoadInfo, error: IOException, wasCanceled: Boolean) {
        for (listener in listeners) listener.onLoadError(windowIndex, periodId, loadInfo, loadData, error, wasCanceled)
    }

    fun upstreamDiscarded(loadData: MediaLoadInfo) {
        for (listener in listeners) listener.onUpstreamDiscarded(windowIndex, periodId, loadData)
    }

    fun downstreamFormatChanged(loadData: MediaLoadInfo) {
        for (listener in listeners) listener.onDownstreamFormatChanged(windowIndex, periodId, loadData)
    }
}
