/*
 * Runs one of many unrelated jobs behind a single Runnable, choosing the job by the integer kind
 * and casting target to the type that job needs. Several kinds are self-repeating one-second
 * progress loops: they read a playback position, push it into progress bars, lyrics or a position
 * value, then repost this same instance on the target's handler. Other kinds are long-lived worker
 * loops (reference cleanup, socket writing, scheduled task execution) that block on a queue and
 * should own their thread. The rest are one-shot updates to popups, analytics settings and view
 * tracking records. The caller must pair kind and target correctly, because a mismatch surfaces as
 * a ClassCastException inside run.
 */
package com.app.kjrzhukkak30

import analytics.AnalyticsManager
import analytics.AssetReader
import analytics.ContextTask
import analytics.EnvironmentChecker
import analytics.ScriptChecker
import analytics.ScriptLoader
import analytics.SocketWriter
import analytics.SvSettings
import analytics.ViewPaths
import analytics.ViewRecord
import analytics.ViewScanTask
import android.app.Activity
import android.content.Context
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import callback.StartEvent
import com.app.lanzou.fragment.HlxAppFragment
import com.app.lanzou.fragment.HlxSqAppFragment
import com.app.lanzou.fragment.MusicOneFragment
import com.app.lanzou.fragment.MusicTwoFragment
import com.app.lanzou.fragment.SniffAudioFragment
import com.app.music.activity.MusicActivity
import com.app.music.notification.NotificationConfig
import com.app.music.notification.TypedHolder
import com.app.music2.activity.Music2Activity
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import logging.TaskLogs
import me.wcy.lrcview.LrcView
import media.MediaOwner
import org.json.JSONObject
import popup.PopupUtils
import reference.TrackedReference
import scheduler.ScheduledTask
import scheduler.TaskScheduler
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger

/**
 * kind picks the branch of run and target is the object that branch casts and works on; both are
 * fixed at construction, so a reposted instance repeats the same job every time.
 */
class TaskDispatcher(val kind: Int, val target: Any?) : Runnable {

    /**
     * Builds a kind-21 dispatcher around the holder, matching the only branch that takes a
     * TypedHolder as its target.
     */
    constructor(task: TypedHolder, runTime: Long, now: Long) : this(21, task)

    override fun run() {
        // Any kind without its own branch, including negative values and numbers above 23, falls
        // through to the MusicActivity progress loop at the end.
        when (kind) {
            0 -> {
                //音乐播放时，更新Activity进度
                val self = target as MusicKgActivity
                // The progress bar, lyrics and play position only move while playing, but the repost
                // below happens regardless, so a paused player keeps the one-second loop alive.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    // The animate flag eases the bar toward the new position, smoothing the jump
                    // between one-second ticks.
                    self.binding.progressBar.setProgressCompat(pos.toInt(), true)
                    // Position is in milliseconds from the player; the Int conversion for the bar
                    // and play position would wrap past about 24.8 days of playback.
                    self.lrcView?.updateTime(pos)
                    // positionShown gates only the separate position value, so that value can stay
                    // frozen while the bar and lyrics keep moving.
                    if (self.positionShown) {
                        self.playPosition?.setValue(pos.toInt())
                    }
                }
                // Reposting this same instance continues the loop; it stops only when the handler
                // no longer holds the callback.
                self.handler.postDelayed(this, 1000)
            }
            1 -> {
                //音乐播放时，更新Activity进度
                val self = target as MusicKgActivity_tmp
                // Same progress steps as kind 0, applied to a MusicKgActivity_tmp.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    self.binding.progressBar.setProgressCompat(pos.toInt(), true)
                    self.lrcView?.updateTime(pos)
                    if (self.positionShown) {
                        self.playPosition?.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            2 -> {
                //音乐播放时，更新Activity进度
                val self = target as MusicNetEaseActivity
                // Same progress steps as kind 0, applied to a MusicNetEaseActivity.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    self.binding.progressBar.setProgressCompat(pos.toInt(), true)
                    self.lrcView?.updateTime(pos)
                    if (self.positionShown) {
                        self.playPosition?.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            3 -> {
                val self = target as HlxAppFragment
                // Fragments only drive the play position, and only when positionShown is set; the loop
                // still reposts every second.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    if (self.positionShown) {
                        self.playPosition.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            4 -> {
                val self = target as HlxSqAppFragment
                // Same position-only loop as kind 3, on a HlxSqAppFragment.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    if (self.positionShown) {
                        self.playPosition.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            5 -> {
                val self = target as MusicOneFragment
                // Same position-only loop as kind 3, on a MusicOneFragment.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    if (self.positionShown) {
                        self.playPosition.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            6 -> {
                val self = target as MusicTwoFragment
                // Same position-only loop as kind 3, on a MusicTwoFragment.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    if (self.positionShown) {
                        self.playPosition.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            7 -> {
                val self = target as SniffAudioFragment
                // Same position-only loop as kind 3, on a SniffAudioFragment.
                if (self.player.isPlaying()) {
                    val pos = self.player.getCurrentPosition().toLong()
                    if (self.positionShown) {
                        self.playPosition.setValue(pos.toInt())
                    }
                }
                self.handler.postDelayed(this, 1000)
            }
            8 -> {
                val self = target as com.bumptech.glide.RequestManager
                // Registers the request manager as a listener of the lifecycle that
                // RequestManagers.lifecycle returns for it, so it receives that lifecycle's
                // callbacks.
                com.bumptech.glide.RequestManagers.lifecycle(self).addListener(self)
            }
            9 -> {
                val self = target as LoadingPopupView

                // On the first show the views change without animation. On later runs the title
                // and style changes below animate with a fade plus bounds change lasting
                // animationDuration ms, and the transition must start before those changes so it
                // can capture them.
                if (!self.firstShow) {
                    val transition = TransitionSet().setDuration(self.animationDuration.toLong())
                        .addTransition(Fade())
                        .addTransition(ChangeBounds())
                    TransitionManager.beginDelayedTransition(self.centerPopupContainer, transition)
                }
                // 标题
                if (self.title == null || self.title.length == 0) {
                    // A null or empty title hides tv_title; otherwise the title is shown and, when
                    // the view exists, its text is set.
                    PopupUtils.setVisible(self.tv_title, false)
                } else {
                    PopupUtils.setVisible(self.tv_title, true)
                    if (self.tv_title != null) {
                        self.tv_title.text = self.title
                    }
                }
                // 样式
                if (self.loadingStyle === LoadingPopupView.Style.Spinner) {
                    // Spinner style shows only the spinner view; every other style shows only the
                    // progress bar.
                    PopupUtils.setVisible(self.progressBar, false)
                    PopupUtils.setVisible(self.spinnerView, true)
                } else {
                    PopupUtils.setVisible(self.progressBar, true)
                    PopupUtils.setVisible(self.spinnerView, false)
                }
            }
            10 -> {
                val self = target as LrcView
                self.updateLine()
            }
            11 -> {
                // This lowers the priority of the whole thread it runs on, not just the wrapped
                // task, and the priority stays lowered after the wrapped runnable returns, so this
                // belongs on a thread created for it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            12 -> {
                val self = target as ReferenceWatcher
                // Returns only when interrupted: remove() blocks until a tracked reference is
                // enqueued, so this must run on its own dedicated thread.
                while (true) {
                    try {
                        // Each dequeued reference is cast to TrackedReference and passed to
                        // cleanup, and the loop then blocks again for the next one.
                        self.cleanup(self.queue.remove() as TrackedReference)
                    } catch (e: InterruptedException) {
                        // Restores the interrupt flag and ends the loop.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            13 -> {
                val self = target as ContextTask
                val manager: AnalyticsManager = self.manager
                val context: Context = self.context
                // The follow-up ContextTask, built with the same manager and context and the value
                // 1, is posted to the manager's handler only when no check is required or
                // EnvironmentChecker.isReady passes for the context; otherwise nothing is
                // scheduled.
                if (!manager.requiresCheck || EnvironmentChecker.isReady(context)) {
                    manager.handler.post(ContextTask(manager, context, 1))
                }
            }
            14 -> {
                // Applies the sv section of a JSON response to the shared SvSettings instance. A
                // null or empty response, malformed JSON or a missing sv object leaves the
                // settings unchanged, because every parse failure is caught.
                val settings = SvSettings.instance
                val response = target as String?

                if (!TextUtils.isEmpty(response)) {
                    try {
                        // opt returns null for a missing key, so a missing sv is skipped; a value
                        // that is not an object fails the cast and lands in the outer catch.
                        val sv: JSONObject? = JSONObject(response).opt("sv") as JSONObject?
                        if (sv != null) {

                            // 是否关闭
                            val close: Int? = sv.optInt("close")
                            // 多少范围
                            val area: String? = sv.optString("area")
                            // 多少时间
                            val duration: String? = sv.optString("duration")

                            // optInt yields 0 for a missing or non-numeric close, which leaves
                            // closed false, and any other number sets it. Example:
                            // {"sv":{"close":1,"area":"0.5","duration":"3000"}} gives closed true,
                            // area 0.5f and duration 3000.
                            settings.closed = close != 0

                            // optString returns an empty string for a missing key, so an absent
                            // area or duration is skipped rather than parsed; a bad area number is
                            // ignored on its own and does not undo closed.
                            if (!TextUtils.isEmpty(area)) {
                                try {
                                    settings.area = area!!.toFloat()
                                } catch (ex: Exception) {
                                }
                            }

                            if (!TextUtils.isEmpty(duration)) {
                                // An unparsable duration throws into the outer catch, after closed
                                // and area have already been applied.
                                settings.duration = duration!!.toLong()
                            }
                        }
                    } catch (exception: Exception) {
                    }
                }
            }
            15 -> {
                // Runs one view scan, with every record stamped with this scan's timestamp. It
                // prunes dead tracked views, reports once for a pending activity, and refreshes
                // records matched in the previous scan. It then matches or adds a record for each
                // scanned view.
                val self = target as ViewScanTask
                // 清理已失效的视图引用
                val references = self.tracker.observedViews as MutableList<Any?>?
                if (references != null && references.size != 0) {
                    // Dead entries are gathered first and removed in one call after the loop, so
                    // the list is not changed while it is indexed by position.
                    val stale = ArrayList<Any?>()
                    run {
                        var n = 0
                        val n2 = references.size
                        while (n < n2) {
                            val reference: Reference<*>? = try {
                                references[n] as WeakReference<*>
                            } catch (e: Exception) {
                                null
                            }
                            if (reference == null) {
                                stale.add(reference)
                            } else {
                                val view = reference.get() as View?
                                if (view == null) {
                                    stale.add(reference)
                                } else {
                                    val viewTreeObserver: ViewTreeObserver? = view.viewTreeObserver
                                    // A view that is still referenced but whose ViewTreeObserver
                                    // is missing or no longer alive is treated as gone too.
                                    if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
                                        stale.add(reference)
                                    }
                                }
                            }
                            ++n
                        }
                    }
                    references.removeAll(stale)
                }
                val tracker = self.tracker
                val time = self.timestamp
                // pending is cleared even when the activity reference is missing or already
                // cleared, so each time pending is set, at most one report is attempted.
                if (tracker.pending) {
                    val activityRef = tracker.activityRef
                    if (activityRef != null) {
                        val activity = activityRef.get() as Activity?
                        if (activity != null) {
                            tracker.report(activity, time)
                        }
                    }
                    tracker.pending = false
                }
                val allRecords = tracker.viewRecords as HashMap<Any?, Any?>?
                if (allRecords != null && allRecords.size != 0) {
                    for (entry in allRecords.entries) {
                        val arrayList = entry.value as ArrayList<ViewRecord>?
                        if (arrayList != null && arrayList.size != 0) {
                            for (existing in arrayList) {
                                // Equal markTime and lastTime mean the record was matched in the
                                // last scan; moving its lastTime to this scan's time lets the
                                // matching below recognise it. Example: a record stamped 100/100
                                // becomes mark 100, last 200 when this scan's time is 200.
                                if (existing.markTime == existing.lastTime) {
                                    existing.lastTime = time
                                }
                            }
                        }
                    }
                }
                for (view in self.views as ArrayList<View?>) {
                    val activity = self.activity as Activity?
                    if (view == null || !ViewPaths.shouldTrack(view)) {
                        // Null views and views that ViewPaths.shouldTrack rejects get no record.
                        continue
                    }
                    val path: String? = ViewPaths.buildPath(view, ViewPaths.activityName(activity))
                    val state: Boolean = ViewPaths.readState(view)
                    // The fresh record starts with create, last and mark time all equal to this
                    // scan's time, and it is only stored if no existing record matches.
                    val record = ViewRecord()
                    record.path = path
                    record.createTime = time
                    record.lastTime = time
                    record.markTime = time
                    record.state = state
                    val viewRecords = tracker.viewRecords as HashMap<Any?, Any?>?
                    if (!TextUtils.isEmpty(path)) {
                        // 查找该视图已有的记录
                        var viewEntry: LinkedHashMap<Any?, Any?>? = null
                        // Existing records are found by the identity of the view behind each weak
                        // key, not by path, and the first live match wins; viewEntry just carries
                        // that key and its list to the next step.
                        for (entry in viewRecords!!.entries) {
                            val key = (entry.key as WeakReference<*>?) ?: continue
                            val keyView = key.get() as View?
                            if (keyView != null && keyView === view) {
                                val arrayList = entry.value as ArrayList<*>?
                                viewEntry = LinkedHashMap(1)
                                viewEntry[key] = arrayList
                                break
                            }
                        }
                        var weakReference: WeakReference<*>? = null
                        var existingRecords: ArrayList<ViewRecord>? = null
                        if (viewEntry != null && viewEntry.size > 0) {
                            val entryIterator = viewEntry.entries.iterator()
                            if (entryIterator.hasNext()) {
                                val entry = entryIterator.next()
                                weakReference = entry.key as WeakReference<*>?
                                existingRecords = entry.value as ArrayList<ViewRecord>?
                            }
                        }
                        var matched: ViewRecord? = null
                        if (existingRecords != null) {
                            for (candidate in existingRecords) {
                                val candidatePath: String? = candidate.path
                                val lastTime: Long = candidate.lastTime
                                val markTime: Long = candidate.markTime
                                if (path != candidatePath) {
                                    continue
                                }
                                // A candidate matches when path and state are equal and it was
                                // either refreshed at this scan's time or still has markTime at or
                                // after lastTime. Example at time 200: a record left at mark 100,
                                // last 150 by an earlier scan in which its view was absent fails
                                // both tests, so a new record starts instead of extending it.
                                if (record.state == candidate.state && (markTime >= lastTime || lastTime == time)) {
                                    matched = candidate
                                    break
                                }
                            }
                        }
                        if (matched == null) {
                            var recordList: ArrayList<ViewRecord>? = existingRecords
                            // A view seen for the first time gets a new list, and a new weak key
                            // is created only when no key already points at the view.
                            if (recordList == null) {
                                recordList = ArrayList()
                            }
                            recordList.add(record)
                            var key: WeakReference<*>? = weakReference
                            if (key == null) {
                                key = WeakReference(view)
                            }
                            // Putting under the existing key keeps the same list, now holding the
                            // extra record.
                            viewRecords[key] = recordList
                        } else {
                            // Setting both times to the scan time keeps markTime equal to
                            // lastTime, so the next scan's refresh step extends this record again.
                            matched.lastTime = time
                            matched.markTime = time
                        }
                    }
                }
            }
            16 -> {
                val self = target as ScriptLoader
                // Once this has run, later runs skip both the availability check and the asset
                // read, even when the check reported the script unavailable.
                if (!self.loaded) {
                    val available: Boolean = ScriptChecker.isAvailable(self.context, self.options, 1)
                    self.loaded = true
                    if (available) {
                        self.script = AssetReader.read(self.context, "mtj_autoTracker.js")
                    }
                }
            }
            17 -> {
                val self = target as DeferredTask
                self.perform()
            }
            18 -> {
                val self = target as SocketWriter
                // Names the thread for the writer loop; the name is not restored when the loop
                // ends.
                Thread.currentThread().name = "WebsocketWriteThread"
                try {
                    while (!Thread.interrupted()) {
                        // take blocks until the connection queues a buffer; the loop ends when the
                        // thread is interrupted, either before a take or while waiting in one.
                        val buffer = self.connection.outQueue.take() as ByteBuffer
                        // Bytes are written from the backing array's index 0 up to limit, and each
                        // buffer is flushed on its own.
                        self.outputStream.write(buffer.array(), 0, buffer.limit())
                        self.outputStream.flush()
                    }
                } catch (e: IOException) {
                    // A write or flush failure ends the loop and hands the error to the
                    // connection, while an interrupt ends it silently.
                    self.connection.onWriteError()
                } catch (e: InterruptedException) {
                }
            }
            19 -> {
                val self = target as Music2Activity
                // The position comes from the playback state of the media controller held by the
                // NotificationConfig singleton, not from a player on the activity, and the loop
                // reposts every second.
                self.updateProgress((NotificationConfig.getInstance().target as android.support.v4.media.session.MediaControllerCompat).getPlaybackState().position)
                self.handler.postDelayed(this, 1000)
            }
            20 -> {
                val self = target as StartEvent
                // Hands the event's fields to its listener, passing the event itself as the last
                // argument.
                self.listener.onStart(self.source, self.key, self.data, self.options,
                    self.extra, self)
            }
            21 -> {
                // 仅校验持有对象的类型
                (target as TypedHolder).owner as MediaOwner
            }
            22 -> {
                // Starts as the keyboard height and becomes the upward lift applied to the popup
                // content; bottom popups keep the full keyboard height.
                var translationY: Int = PopupUtils.keyboardHeight
                val self = target as BasePopupView

                // Popups without popupInfo are left where they are, as are position, attach and
                // bubble-attach popups.
                if (self.popupInfo != null && self !is PositionPopupView
                    && self !is AttachPopupView && self !is BubbleAttachPopupView) {
                    // 查找获得焦点的输入框
                    var focusView: EditText? = null
                    val editTextList = ArrayList<EditText>()
                    // Collects the EditTexts inside the popup and keeps the first one that has
                    // focus; the lift for full-screen, drawer and part-shadow popups depends on
                    // its bottom edge.
                    PopupUtils.collectEditTexts(editTextList, self)
                    for (edit in editTextList) {
                        if (edit.isFocused()) {
                            focusView = edit
                            break
                        }
                    }

                    var contentHeightPx: Int = self.getPopupContentView().getHeight()
                    val realWidth: Int = self.getPopupContentView().getWidth()
                    // 精确一下高度
                    if (self.getPopupImplView() != null) {
                        // The height used is the smaller of the content view's height and the
                        // implementation view's measured height.
                        contentHeightPx = Math.min(contentHeightPx, self.getPopupImplView().getMeasuredHeight())
                        // 取宽度最小值
                        Math.min(realWidth, self.getPopupImplView().getMeasuredWidth())
                    }
                    val atPopupViewHeight: Int = self.getMeasuredHeight()
                    var edittextBottom = 0
                    // 计算输入框底部在窗口中的位置
                    if (focusView != null) {
                        val editLoc = IntArray(2)
                        focusView.getLocationInWindow(editLoc)
                        // The input's top position in the window plus its measured height gives
                        // its bottom edge in window coordinates.
                        edittextBottom = editLoc[1]
                        edittextBottom += focusView.getMeasuredHeight()
                    }
                    if (self is FullScreenPopupView || self is DrawerPopupView) {
                        // getLocationInWindow already includes the content view's current
                        // translation, so subtracting that translation measures against the
                        // unlifted position. Example: input bottom 1800, keyboard 800, popup
                        // height 2000 and no current translation give a lift of 600.
                        translationY = (edittextBottom + translationY - atPopupViewHeight - self.getPopupContentView().getTranslationY()).toInt()
                        if (focusView == null || translationY <= 0) {
                            translationY = 0
                        }
                    } else if (self is CenterPopupView) {
                        // Centred content has its bottom at (content + popup) / 2, and the lift is
                        // how far that edge passes the keyboard top at popup - keyboard. Example:
                        // content 600, popup 2000, keyboard 800 gives 1300 + 800 - 2000 = 100;
                        // negative results become 0.
                        translationY = Math.max(0, (contentHeightPx + atPopupViewHeight) / 2 + translationY - atPopupViewHeight)
                    } else if (self !is BottomPopupView) {
                        if (self is PartShadowPopupView) {
                            translationY = (edittextBottom + translationY - atPopupViewHeight - self.getPopupContentView().getTranslationY()).toInt()
                            if (focusView == null || translationY <= 0) {
                                translationY = 0
                            }
                        } else {
                            // Popup types not handled above, apart from bottom popups, are not
                            // lifted.
                            translationY = 0
                        }
                    }
                    // A negative translation moves the content up over 180 ms, and a lift of 0
                    // animates it back to rest.
                    self.getPopupContentView().animate().translationY(-translationY.toFloat()).setDuration(180)
                        .setInterpolator(LinearOutSlowInInterpolator()).start()
                }
            }
            23 -> {
                // Worker loop for a TaskScheduler: it keeps taking tasks from nextTask and running
                // them on this thread until none remain or the thread is interrupted.
                val self = target as TaskScheduler
                var task: ScheduledTask? = null
                synchronized(self) {
                    // runCount and the first task are read and updated under the scheduler's lock,
                    // the same lock used when each task finishes.
                    self.runCount++
                    task = self.nextTask()
                }
                if (task == null) {
                    return
                }
                val thread = Thread.currentThread()
                val oldName = thread.name

                try {
                    do {
                        val current = task!!
                        try {
                            // The thread carries the task's name while the task runs and gets its
                            // old name back in the finally block, however the loop ends.
                            thread.name = current.name
                            val logger: Logger = self.logger
                            val queue = current.group!!
                            // Timing and the start, finish and failure messages are produced only
                            // when the logger accepts FINE; otherwise logStartTime stays -1 and is
                            // never read.
                            val loggable = logger.isLoggable(Level.FINE)
                            val logStartTime: Long
                            if (loggable) {
                                logStartTime = System.nanoTime()
                                TaskLogs.log(logger, current, queue, "starting")
                            } else {
                                logStartTime = -1L
                            }
                            val runTime: Long
                            try {
                                runTime = current.runOnce()
                            } catch (e: Throwable) {
                                if (loggable) {
                                    TaskLogs.log(logger, current, queue, "failed a run in " + TaskLogs.formatDuration(
                                            System.nanoTime() - logStartTime))
                                }
                                throw e
                            }
                            if (loggable) {
                                TaskLogs.log(logger, current, queue, "finished run in " + TaskLogs.formatDuration(
                                        System.nanoTime() - logStartTime))
                            }
                            synchronized(self) {
                                // Finishing the task and fetching the next one happen in one
                                // locked block, so no other thread sees the scheduler between the
                                // two steps.
                                TaskScheduler.finishTask(self, current, runTime, true)
                                task = self.nextTask()
                            }
                        } catch (e: Throwable) {
                            synchronized(self) {
                                // Any throwable, whether from the task or from finishing it,
                                // reports the task finished with -1 and false. An
                                // InterruptedException then restores the interrupt flag and stops
                                // this worker, and anything else is rethrown.
                                TaskScheduler.finishTask(self, current, -1L, false)
                            }
                            if (e !is InterruptedException) {
                                throw e
                            }
                            Thread.currentThread().interrupt()
                            break
                        }
                    } while (task != null)
                } finally {
                    thread.name = oldName
                }
            }
            else -> {
                val self = target as MusicActivity
                // Same controller-driven progress loop as kind 19, for MusicActivity.
                self.updateProgress((NotificationConfig.getInstance().target as android.support.v4.media.session.MediaControllerCompat).getPlaybackState().position)
                self.handler.postDelayed(this, 1000)
            }
        }
    }
}
