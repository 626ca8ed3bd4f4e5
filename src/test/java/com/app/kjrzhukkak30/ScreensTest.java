package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Robolectric.buildActivity(FirstActivity.class).setup().destroy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * No adapter yet counts as zero rows.
     */
    private static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static String row(RecyclerView rv, int i) {
        // Gives layout 100 ms so the view holder at i is bound before lookup.
        idle(100);
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString();
    }

    private static AtlasActivity atlas(int api, String shared) {
        // position selects the API, and url is the shared text holding the link.
        return Robolectric.buildActivity(AtlasActivity.class, new Intent().putExtra("position", api).putExtra("url", shared)).setup().get();
    }

    @Test
    public void atlasApisGetTheirRefererAndLinkAndFillTheGrid() {
        // the stand-in answers the GET api only with a Referer, and the POST one only for the shared link
        AtlasActivity get = atlas(0, "看看这个 https://www.example.com/a1 图集");
        AtlasActivity post = atlas(1, "分享 https://www.example.com/a2，打开");
        // The GET reply yields three items, the POST reply two.
        Await.until(() -> get.binding.rv.getAdapter().getItemCount() == 3 && post.binding.rv.getAdapter().getItemCount() == 2);
        atlas(0, "https://www.example.com/none");
        Await.until(() -> ShadowToast.showedToast("解析失败"));
    }

    @Test
    public void newsListsArticles() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Await.until(() -> rows(a.binding.rv) == 3);
        assertEquals("Spring festival travel peaks", row(a.binding.rv, 0));
    }

    @Test
    public void gameSearchWaitsHalfASecondAfterTyping() {
        GameSearchActivity a = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        a.binding.input.setText("star");
        // Search starts 500 ms after the last edit.
        idle(500);
        Await.until(() -> rows(a.binding.rv) == 2);
        assertEquals("Star Miner", row(a.binding.rv, 1));
        // Blank input clears the list only once its own 500 ms wait ends.
        a.binding.input.setText(" ");
        idle(499);
        assertEquals(2, rows(a.binding.rv));
        idle(1);
        assertEquals(0, rows(a.binding.rv));
    }

    @Test
    public void shortVideoPlaysTheApisVideoAndReportsReplyWithoutVideo() {
        ShortVideoActivity a = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        Await.until(() -> (server.url() + "/video/1.mp4").equals(shadowOf(a.binding.video).getVideoURIString()));
        // The test fires onPrepared itself, which starts playback.
        shadowOf(a.binding.video).getOnPreparedListener().onPrepared(null);
        assertTrue(a.binding.video.isPlaying());
        // Pointing the short video API at the news API gives a reply with no video.
        FirstActivity.config.put("短视频接口", FirstActivity.config.get("新闻接口"));
        Robolectric.buildActivity(ShortVideoActivity.class).setup();
        Await.until(() -> ShadowToast.showedToast("视频处理失败"));
    }

    @Test
    public void randomVideoPlaysAndReportsPlayError() {
        RandomBeautiesActivity a = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        assertEquals("https://api.example.com/randomvideo", shadowOf(a.binding.video).getVideoURIString());
        // onError returns true, marking the error handled. idle(0) lets the toast show.
        assertTrue(shadowOf(a.binding.video).getOnErrorListener().onError(null, 1, 0));
        idle(0);
        assertTrue(ShadowToast.showedToast("视频播放失败"));
    }

    @Test
    public void taskButtonRecordsTaskAndOpensItsPage() {
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        assertEquals("每日任务", a.binding.title.getText().toString());
        // The click writes a file named after the title in filesDir, opens the task link and
        // finishes.
        a.binding.button.performClick();
        assertTrue(new File(a.getFilesDir(), "每日任务").isFile());
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example.com/task", view.getDataString());
        assertTrue(a.isFinishing());
    }
}
