package com.app.kjrzhukkak30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.lanzou.fragment.SniffAudioFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.notification.NotificationConfig;
import com.app.music.notification.PlaybackQueue;
import com.app.music2.activity.Music2Activity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsManager;
import analytics.ScriptLoader;
import analytics.SocketConnection;
import analytics.SocketWriter;
import analytics.SvSettings;
import analytics.ViewRecord;
import app.ui2.KeyboardState;
import scheduler.ScheduledTask;
import scheduler.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Registers a 10 s clip so ShadowMediaPlayer can prepare url. Returns url for chaining.
     */
    private static String media(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(10000, 0));
        return url;
    }

    @Test
    public void playerTickShowsProgressLyricsAndPoint() {
        for (Class<? extends MusicKgActivity> c : List.of(MusicKgActivity.class, MusicKgActivity_tmp.class, MusicNetEaseActivity.class)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c)
                    .putExtra("url", media("http://localhost/" + c.getSimpleName())).putExtra("lrc", "[00:01.00]a\n[00:03.00]b");
            MusicKgActivity a = Robolectric.buildActivity(c, intent).setup().get();
            idle(3500);
            // Progress follows the player position to within 100 ms.
            assertEquals(3000, a.binding.progressBar.getProgress(), 100);
            assertEquals("b", a.lrcView.getText().toString());
            // These screens do not publish the point to playPosition.
            assertNull(a.playPosition.getValue());
            a.lrcView.performClick();
            idle(1000);
            // Clicking the lyric shows the point, and one second later it reads 0:04.
            assertEquals("0:04", a.binding.pointText.getText().toString());
            // While paused the progress bar holds still. After start it moves on.
            a.player.pause();
            int paused = a.binding.progressBar.getProgress();
            idle(1000);
            assertEquals(paused, a.binding.progressBar.getProgress());
            a.player.start();
            idle(1000);
            assertTrue(a.binding.progressBar.getProgress() > paused);
        }
    }

    @Test
    public void fragmentTickPublishesPointOnlyWhileBarIsUp() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SniffAudioFragment f = new SniffAudioFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.play(media("http://localhost/s.mp3"), "t");
        idle(2500);
        int shown = f.playPosition.getValue();
        assertEquals(2000, shown, 100);
        // Clearing positionShown stops publishing, so the value stays at the last point.
        f.positionShown = false;
        idle(1000);
        assertEquals(shown, (int) f.playPosition.getValue());
    }

    @Test
    public void loadingPopupShowsTitleAndIndicator() {
        LoadingPopupView p = new LoadingPopupView(Robolectric.buildActivity(Activity.class).setup().get(), LoadingPopupView.Style.Spinner);
        p.show();
        idle(0);
        // Spinner style with no title: only the spinner shows.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE),
                List.of(p.tv_title.getVisibility(), p.spinnerView.getVisibility(), p.progressBar.getVisibility()));
        // A title and ProgressBar style show the title and the bar, and hide the spinner.
        p.setTitle("x").setStyle(LoadingPopupView.Style.ProgressBar);
        idle(0);
        assertEquals("x", p.tv_title.getText().toString());
        assertEquals(List.of(View.VISIBLE, View.GONE, View.VISIBLE),
                List.of(p.tv_title.getVisibility(), p.spinnerView.getVisibility(), p.progressBar.getVisibility()));
    }

    @Test
    public void schedulerRunsTaskOnNamedLowPriorityWorkerUntilItFails() throws Exception {
        TaskScheduler s = new TaskScheduler();
        List<Thread> threads = new CopyOnWriteArrayList<>();
        List<String> seen = new CopyOnWriteArrayList<>();
        // The task throws on its third run, and later tasks on queue q must still run.
        s.schedule(new ScheduledTask("job", "q", () -> {
            threads.add(Thread.currentThread());
            seen.add(Thread.currentThread().getName() + Process.getThreadPriority(Process.myTid()));
            if (threads.size() == 3) {
                throw new IllegalStateException();
            }
        }, 1_000_000L), 0);
        // Waits up to 5 s for the three runs.
        for (int i = 0; i < 500 && threads.size() < 3; i++) {
            Thread.sleep(10);
        }
        // The worker that ran the throwing task is expected to end.
        threads.get(0).join(5000);
        CountDownLatch done = new CountDownLatch(1);
        s.schedule(new ScheduledTask("b", "q", done::countDown, -1), 0);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Each run sees the task name as the thread name and priority 10, the background priority.
        assertEquals(Collections.nCopies(3, "job10"), seen);
        // Afterwards the worker's name is TaskScheduler again.
        assertEquals("TaskScheduler", threads.get(0).getName());
        assertEquals(2, s.runCount);
    }

    @Test
    public void referenceCleanupLoopEndsWhenInterrupted() throws Exception {
        Thread cleaner = new Thread(new TaskDispatcher(12, new ReferenceWatcher()));
        // Daemon, so a loop that did not stop cannot keep the JVM alive.
        cleaner.setDaemon(true);
        cleaner.start();
        // Interrupt alone must end the loop.
        cleaner.interrupt();
        cleaner.join(5000);
        assertFalse(cleaner.isAlive());
    }

    @Test
    public void analyticsStartsWhenNoCheckOrEnvironmentReady() {
        Application app = RuntimeEnvironment.getApplication();
        // With true, start loads nothing until INTERNET is granted.
        AnalyticsManager checked = new AnalyticsManager(Looper.getMainLooper(), true, 0);
        checked.start(app);
        idle(0);
        assertNull(checked.scriptLoader);
        AnalyticsManager unchecked = new AnalyticsManager(Looper.getMainLooper(), false, 0);
        // Without the check, start loads at once.
        unchecked.start(app);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // Once INTERNET is granted, starting again loads the script.
        checked.start(app);
        idle(0);
        assertTrue(checked.scriptLoader.loaded && unchecked.scriptLoader.loaded);
    }

    @Test
    public void scriptLoaderReadsOnceAndOnlyWhenAvailable() {
        Application app = RuntimeEnvironment.getApplication();
        // With 0 the loader ends marked loaded but keeps its preset script. With 1, reading
        // replaces it, here with null. A loader already loaded is left alone.
        ScriptLoader unavailable = new ScriptLoader(app, 0);
        ScriptLoader available = new ScriptLoader(app, 1);
        ScriptLoader loaded = new ScriptLoader(app, 1);
        loaded.loaded = true;
        for (ScriptLoader l : List.of(unavailable, available, loaded)) {
            l.script = "x";
            new TaskDispatcher(16, l).run();
        }
        assertTrue(unavailable.loaded && available.loaded);
        assertEquals("x", unavailable.script);
        assertNull(available.script);
        assertEquals("x", loaded.script);
    }

    @Test
    public void svSettingsApplyInOrder() {
        SvSettings sv = SvSettings.instance;
        AnalyticsManager m = new AnalyticsManager(Looper.getMainLooper(), false, 0);
        try {
            // close 1 sets closed. area and duration arrive as strings.
            m.applyConfig("{\"sv\":{\"close\":1,\"area\":\"0.8\",\"duration\":\"2000\"}}");
            assertTrue(sv.closed);
            assertEquals(0.8f, sv.area, 0);
            assertEquals(2000, sv.duration);
            // A non-numeric area keeps the previous 0.8, while duration still updates.
            m.applyConfig("{\"sv\":{\"area\":\"x\",\"duration\":\"300\"}}");
            assertEquals(0.8f, sv.area, 0);
            assertEquals(300, sv.duration);
            sv.closed = true;
            // A missing close resets closed to false. A non-numeric duration keeps 300.
            m.applyConfig("{\"sv\":{\"area\":\"0.3\",\"duration\":\"y\"}}");
            assertTrue(!sv.closed && sv.area == 0.3f && sv.duration == 300);
        } finally {
            // SvSettings.instance is shared, so its defaults are restored for other tests.
            sv.closed = false;
            sv.area = 0.5f;
            sv.duration = 1000;
        }
    }

    @Test
    public void viewScanRecordsExtendsSplitsAndReports() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        View v = new View(a);
        a.setContentView(v);
        AnalyticsManager m = new AnalyticsManager(Looper.getMainLooper(), false, 0);
        m.observe(v);
        // A cleared reference is pruned during the scan, leaving one view.
        m.observedViews.add(new WeakReference<>(null));
        m.scan(a);
        idle(2000);
        assertEquals(1, m.observedViews.size());
        ArrayList<ViewRecord> records = m.viewRecords.values().iterator().next();
        m.scan(a);
        idle(1000);
        assertEquals(1, records.size());
        // An unchanged view extends its record from the first scan to the second, 2000 ms later.
        assertEquals(2000, records.get(0).lastTime - records.get(0).createTime);
        // Changing the selected state starts a second record.
        v.setSelected(true);
        m.scan(a);
        idle(0);
        assertEquals(2, records.size());
        // After leave, the next scan sends one report and keeps one record, marked true.
        m.leave(a);
        m.scan(a);
        idle(0);
        assertEquals(1, m.reports.size());
        assertEquals(1, records.size());
        assertTrue(!m.pending && records.get(0).state);
    }

    @Test
    public void socketWriterSendsQueuedFramesAndClosesOnError() throws Exception {
        InetAddress local = InetAddress.getLoopbackAddress();
        try (ServerSocket server = new ServerSocket(0, 1, local);
             Socket client = new Socket(local, server.getLocalPort());
             Socket peer = server.accept()) {
            SocketConnection c = new SocketConnection(client);
            c.start();
            // Frames are written in queue order and arrive as "abc".
            c.send("ab".getBytes());
            c.send("c".getBytes());
            byte[] got = new byte[3];
            new DataInputStream(peer.getInputStream()).readFully(got);
            assertEquals("abc", new String(got));
            c.close();
        }
        // An unconnected socket is enough here: a failing write must close it.
        Socket socket = new Socket();
        SocketConnection c = new SocketConnection(socket);
        c.send(new byte[1]);
        Thread t = new Thread(new TaskDispatcher(18, new SocketWriter(c, new OutputStream() {
            public void write(int b) throws IOException {
                throw new IOException();
            }
        })));
        t.start();
        t.join(5000);
        assertTrue(socket.isClosed());
    }

    @Test
    public void musicTickShowsSessionPosition() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((p, shadow) -> players.add(p));
        // The title comes from playList at currentIndex. The list is static and is cleared at the
        // end.
        Music2Activity.playList.add(new HashMap<>(Map.of("name", "song")));
        PlaybackQueue.getInstance().currentIndex = 0;
        MusicActivity a = null;
        // 19 selects Music2Activity and 24 selects MusicActivity. The same number is passed to
        // TaskDispatcher.
        for (int kind : new int[] {24, 19}) {
            Class<? extends MusicActivity> c = kind == 19 ? Music2Activity.class : MusicActivity.class;
            a = Robolectric.buildActivity(c).create().get();
            // The player created last belongs to the new activity.
            MediaPlayer player = players.get(players.size() - 1);
            player.setDataSource(media("http://localhost/" + kind));
            player.prepare();
            MediaSessionCompat s = new MediaSessionCompat(a, "t");
            s.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 1500, 0).build());
            NotificationConfig.getInstance().target = new MediaControllerCompat(a, s);
            // Progress comes from the session state, 1500.
            new TaskDispatcher(kind, a).run();
            assertEquals(1500, a.getBinding().progress.getProgress());
            s.setPlaybackState(new PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 2500, 0).build());
            // The tick repeats, so a second later it shows the new 2500.
            idle(1000);
            assertEquals(2500, a.getBinding().progress.getProgress());
        }
        assertEquals("song", ((Music2Activity) a).getBinding().title.getText().toString());
        Music2Activity.playList.clear();
    }

    @Test
    public void keyboardShiftsPopupContentByType() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<BasePopupView> popups = List.of(new CenterPopupView(a), new FullScreenPopupView(a), new DrawerPopupView(a),
                new BottomPopupView(a), new PositionPopupView(a));
        EditText edit = new EditText(a);
        for (BasePopupView p : popups) {
            p.getPopupContentView().addView(p instanceof FullScreenPopupView ? edit : new View(a), new FrameLayout.LayoutParams(100, 100));
            p.show();
        }
        idle(100);
        // h is the popup height. A keyboard height of h - 50 puts the keyboard top at y = 50.
        int h = popups.get(0).getMeasuredHeight();
        KeyboardState.currentHeight = h - 50;
        edit.requestFocus();
        // PositionPopupView keeps this preset offset.
        popups.get(4).getPopupContentView().setTranslationY(7);
        int[] loc = new int[2];
        edit.getLocationInWindow(loc);
        for (BasePopupView p : popups) {
            new TaskDispatcher(22, p).run();
        }
        // Lets the shift animations finish.
        idle(500);
        // The center content's bottom, (h + 100) / 2, moves up to 50. For example, h = 800 shifts
        // it by 50 - 450 = -400.
        assertEquals(50 - (100 + h) / 2, (int) popups.get(0).getPopupContentView().getTranslationY());
        // Full screen moves the focused field's bottom, loc[1] + 100, up to 50.
        assertEquals(-loc[1] - 50, (int) popups.get(1).getPopupContentView().getTranslationY());
        // The drawer stays put, bottom content rises by the keyboard height h - 50, and position
        // keeps its 7.
        assertEquals(List.of(0f, 50f - h, 7f), List.of(popups.get(2).getPopupContentView().getTranslationY(),
                popups.get(3).getPopupContentView().getTranslationY(), popups.get(4).getPopupContentView().getTranslationY()));
        // currentHeight is static, so it is reset for other tests.
        KeyboardState.currentHeight = 0;
    }
}
