package com.app.kjrzhukkak30;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    private static String row(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    private static AtlasActivity atlas(int api, String shared) {
        return Robolectric.buildActivity(AtlasActivity.class, new Intent().putExtra("position", api).putExtra("url", shared)).setup().get();
    }

    @Test
    public void atlasGetAndPostApisFillTheGrid() {
        AtlasActivity get = atlas(0, "看看这个 https://www.example.com/a1 图集");
        AtlasActivity post = atlas(1, "分享 https://www.example.com/a2，打开");
        Await.until(() -> get.binding.rv.getAdapter().getItemCount() == 3 && post.binding.rv.getAdapter().getItemCount() == 2);
        atlas(0, "https://www.example.com/none");
        Await.until(() -> ShadowToast.showedToast("解析失败"));
    }

    @Test
    public void newsRowsOpenArticles() {
        NewsActivity a = Robolectric.buildActivity(NewsActivity.class).setup().get();
        Await.until(() -> a.binding.list.getChildCount() == 3);
        assertEquals("Spring festival travel peaks", row(a.binding.list, 0));
        a.binding.list.getChildAt(1).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(Web.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.example.com/news/2", web.getStringExtra("url"));
    }

    @Test
    public void gameSearchWaitsHalfASecondAfterTyping() {
        GameSearchActivity a = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        a.binding.input.setText("star");
        idle(500);
        Await.until(() -> a.binding.list.getChildCount() == 2);
        assertEquals("Star Miner", row(a.binding.list, 1));
        a.binding.list.getChildAt(0).performClick();
        assertEquals(server.url() + "/game/1?from=list&pos=1", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        a.binding.input.setText(" ");
        idle(499);
        assertEquals(2, a.binding.list.getChildCount());
        idle(1);
        assertEquals(0, a.binding.list.getChildCount());
    }

    @Test
    public void shortVideoPlaysAndReportsReplyWithoutVideo() {
        ShortVideoActivity a = Robolectric.buildActivity(ShortVideoActivity.class).setup().get();
        Await.until(() -> (server.url() + "/video/1.mp4").equals(shadowOf(a.binding.video).getVideoURIString()));
        FirstActivity.config.put("短视频接口", FirstActivity.config.get("新闻接口"));
        a.binding.next.performClick();
        Await.until(() -> ShadowToast.showedToast("视频处理失败"));
    }

    @Test
    public void randomVideoPlaysAndReportsPlayError() {
        RandomBeautiesActivity a = Robolectric.buildActivity(RandomBeautiesActivity.class).setup().get();
        assertTrue(shadowOf(a.binding.video).getVideoURIString().startsWith("https://api.example.com/randomvideo?t="));
        assertTrue(shadowOf(a.binding.video).getOnErrorListener().onError(null, 1, 0));
        idle(0);
        assertTrue(ShadowToast.showedToast("视频播放失败"));
    }

    @Test
    public void taskButtonRecordsTaskAndOpensItsPage() {
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        assertEquals("每日任务", a.binding.title.getText().toString());
        a.binding.button.performClick();
        assertTrue(new File(a.getFilesDir(), "每日任务").isFile());
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://api.example.com/task", view.getDataString());
        assertTrue(a.isFinishing());
    }
}
