package com.app.lanzou.fragment;

import static com.app.lanzou.fragment.AppListFragmentTest.inserted;
import static com.app.lanzou.fragment.AppListFragmentTest.item;
import static com.app.lanzou.fragment.AppListFragmentTest.row;
import static com.app.lanzou.fragment.AppListFragmentTest.rows;
import static com.app.lanzou.fragment.AppListFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.kjrzhukkak30.FirstActivity;
import com.app.kjrzhukkak30.databinding.FragmentMovieBinding;
import com.app.kjrzhukkak30.databinding.FragmentMusicTwoBinding;
import com.app.kjrzhukkak30.databinding.FragmentVxatAppBinding;
import com.app.kjrzhukkak30.databinding.FragmentWallBinding;
import com.app.lanzou.fragment.AppListFragmentTest.Footer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Static so that open and assertViewed share the launcher last built.
     */
    static FirstActivity first;
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Shows the screen of a menu entry of the launcher. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T open(String label) {
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        FirstActivity.onCountdownFinished(first);
        for (int i = 0; i < first.binding.menu.getChildCount(); i++) {
            TextView entry = (TextView) first.binding.menu.getChildAt(i);
            // contentEquals compares the label with the CharSequence text. Every entry with that
            // label is clicked.
            if (label.contentEquals(entry.getText())) {
                entry.performClick();
            }
        }
        // Clicks can place the fragment later, so the container is polled until it holds one.
        until(() -> first.getSupportFragmentManager().findFragmentById(first.binding.container.getId()) != null);
        // Unchecked: a screen of another class than T fails with ClassCastException at the
        // caller's assignment.
        return (T) first.getSupportFragmentManager().findFragmentById(first.binding.container.getId());
    }

    private static String ids(List<HashMap<String, Object>> list) {
        // A row without an "id" shows as "null".
        return list.stream().map(x -> String.valueOf(x.get("id"))).collect(Collectors.joining(","));
    }

    private static void assertViewed(String url) {
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void wallShowsHotGridAndPagesBySkip() {
        WallFragment f = open("壁纸");
        FragmentWallBinding b = f.binding;
        Footer footer = new Footer(b.srl);
        until(() -> rows(b.rv) == 30);
        assertEquals(2, ((GridLayoutManager) b.rv.getLayoutManager()).getSpanCount());
        // The first page keeps the order the server lists, not the order of the ids.
        assertTrue(ids(WallFragment.getWallpapers(f)).startsWith("w2,w4,w1,w3,w5,"));
        item(b.rv, 0).performClick();
        // Clicking a wallpaper starts no activity.
        assertNull(shadowOf(first).getNextStartedActivity());
        // skip=30 brings the least viewed one
        assertTrue(footer.loadMore());
        // One more after 30: 31 rows.
        assertEquals(31, rows(b.rv));
        assertEquals("w31", WallFragment.getWallpapers(f).get(30).get("id"));
        RecyclerView.Adapter<?> grid = b.rv.getAdapter();
        // An unparsable refresh body leaves the current adapter in place.
        new WallRefreshCallback(f, b).onResponse("<html>");
        assertSame(grid, b.rv.getAdapter());
    }

    @Test
    public void hlxAppsAppendPagesAndKeepListOnBadBody() {
        HlxAppFragment f = open("葫芦侠软件");
        FragmentMusicTwoBinding b = f.binding;
        // The binding's root is the refresh layout itself.
        Footer footer = new Footer(b.getRoot());
        until(() -> rows(b.rv) == 20);
        assertEquals("Sky Runner|56.2 MB", row(b.rv, 0));
        int[] inserted = inserted(b.rv);
        // start=20 brings the last app
        assertTrue(footer.loadMore());
        // The single app of the next page is appended at position 20.
        assertEquals("20 1", inserted[0] + " " + inserted[1]);
        assertEquals("City Builder|35.5 MB", row(b.rv, 20));
        // An unparsable load-more body adds nothing and keeps the 21 rows.
        new HlxAppLoadMoreCallback(f, b).onResponse("<html>");
        assertEquals(21, rows(b.rv));
    }

    @Test
    public void hlxPostsRefreshIntoNewList() {
        HlxSqAppFragment f = open("葫芦侠社区");
        FragmentMusicTwoBinding b = f.binding;
        until(() -> rows(b.rv) == 3);
        assertEquals("Tips for Sky Runner level 9|ace", row(b.rv, 0));
        item(b.rv, 1).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
        RecyclerView.Adapter<?> list = b.rv.getAdapter();
        new HlxSqAppRefreshCallback(f, b).onResponse("<html>");
        assertSame(list, b.rv.getAdapter());
    }

    @Test
    public void musicListsHotAndNewAndPlayOnClick() {
        MusicOneFragment newest = open("音乐一");
        until(() -> rows(newest.binding.rv) == 5);
        assertEquals("River Song|Lin", row(newest.binding.rv, 0));
        MusicTwoFragment f = open("音乐二");
        FragmentMusicTwoBinding b = f.binding;
        Footer footer = new Footer(b.getRoot());
        until(() -> rows(b.rv) == 5);
        assertEquals("Light Years|Zhao", row(b.rv, 0));
        // The newest song of screen one is the fifth on screen two.
        assertEquals("River Song|Lin", row(b.rv, 4));
        // Only the no-more flag matters here, not whether the load succeeded.
        footer.loadMore();
        assertTrue(footer.noMore);
        String song = server.url() + "/song/600005.mp3";
        // Robolectric's media player plays only sources it has media info for. This one lasts
        // 10000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(10000, 0));
        item(b.rv, 0).performClick();
        until(() -> f.player != null && f.player.isPlaying());
        assertEquals(DataSource.toDataSource(song), shadowOf(f.player).getDataSource());
        RecyclerView.Adapter<?> list = b.rv.getAdapter();
        new MusicTwoRefreshCallback(f, b).onResponse("<html>");
        assertSame(list, b.rv.getAdapter());
    }

    @Test
    public void vxatAppsPageOnUntilEmptyAndRefreshFromPageOne() {
        VxatAppFragment f = open("VX软件");
        FragmentVxatAppBinding b = f.binding;
        Footer footer = new Footer(b.getRoot());
        until(() -> rows(b.rv) == 3);
        assertEquals("Mini Notes|Notes in a chat", row(b.rv, 0));
        assertTrue(footer.loadMore());
        assertEquals(5, rows(b.rv));
        assertEquals("Word Daily|A word a day", row(b.rv, 4));
        // A non-empty second page does not end paging; the empty third one does, and adds no rows.
        assertFalse(footer.noMore);
        footer.loadMore();
        assertTrue(footer.noMore);
        assertEquals(5, rows(b.rv));
        // A refresh starts again from page one, back to 3 rows.
        b.getRoot().autoRefresh();
        until(() -> rows(b.rv) == 3);
    }

    @Test
    public void gamesScrapedPageByPageRetryingAFailedPage() {
        GameFragment f = open("游戏");
        FragmentMovieBinding b = f.binding;
        Footer footer = new Footer(b.getRoot());
        until(() -> rows(b.rv) == 3);
        assertEquals("Star Racer|", row(b.rv, 0));
        assertEquals(server.url() + "/img/game1.png", GameFragment.getGames(f).get(0).get("img"));
        item(b.rv, 0).performClick();
        assertViewed("https://www.example.com/game/1?from=list&pos=1");
        // a failed load-more leaves page 2 to the next one
        Object api = FirstActivity.config.put("游戏接口", "https://www.example.com/none/?page=");
        assertFalse(footer.loadMore());
        FirstActivity.config.put("游戏接口", api);
        // The retry asks for page 2 again and adds its 2 rows: 3 + 2 = 5.
        assertTrue(footer.loadMore());
        assertEquals(5, rows(b.rv));
        assertEquals("Ocean Fisher|", row(b.rv, 4));
    }
}
