package com.app.music2.fragment;

import static com.app.music2.activity.Music2ActivityTest.idle;
import static com.app.music2.activity.Music2ActivityTest.row;
import static com.app.music2.activity.Music2ActivityTest.text;
import static com.app.music2.activity.Music2ActivityTest.transform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.kjrzhukkak30.FirstActivity;
import com.app.kjrzhukkak30.R;
import com.app.kjrzhukkak30.databinding.ItemMusicHeaderBinding;
import com.app.kjrzhukkak30.utils.CardUtils;
import com.app.music.notification.NotificationConfig;
import com.app.music2.activity.Music2Activity;
import com.app.music2.adapter.Music2HeaderCallback;
import com.app.music2.adapter.Music2PlayListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class Music2TwoFragmentTest {
    private StandInServer server;
    private Music2Activity a;
    private RecyclerView songs;
    private RecyclerView lists;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        Robolectric.buildActivity(FirstActivity.class).setup();
        a = Robolectric.buildActivity(Music2Activity.class).setup().get();
        songs = a.musicListFragment.binding.rv;
        // Menu child 1 shows page 1, which holds Music2TwoFragment. The idle lets it attach before
        // it is looked up.
        a.getBinding().menu.getChildAt(1).performClick();
        idle();
        a.getSupportFragmentManager().getFragments().forEach(f -> {
            if (f instanceof Music2TwoFragment) {
                lists = ((Music2TwoFragment) f).binding.rv;
            }
        });
        // Row 0 is the header holding the ranking strip, followed by three playlists.
        Await.until(() -> count(lists) == 4);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void playlistRowsOpenTheirSongsWhoseMoreButtonOffersSongLink() throws Exception {
        assertEquals("Quiet Hours", text(lists, 1, R.id.name));
        // A small count is shown as is, while row 2's count is abbreviated.
        assertEquals("4321", text(lists, 1, R.id.listencnt));
        assertEquals("12.3万", text(lists, 2, R.id.listencnt));
        assertEquals(new NotificationConfig('\0', 28), transform(row(lists, 2).findViewById(R.id.image)));
        // The header row ignores clicks, so the page stays on 1.
        row(lists, 0).performClick();
        assertEquals(1, a.getBinding().viewPager.getCurrentItem());
        row(lists, 2).performClick();
        assertEquals(0, a.getBinding().viewPager.getCurrentItem());
        Await.until(() -> count(songs) == 2);
        assertEquals("Night Rain", text(songs, 0, R.id.name));
        assertEquals("Lin", text(songs, 1, R.id.content));
        // A playlist's songs arrive in a single page, so loading more is off.
        assertFalse(a.musicListFragment.binding.srl.autoLoadMore());
        // The more button fetches the song's mp3 link and shows it in a snackbar.
        row(songs, 0).findViewById(R.id.more).performClick();
        Await.until(() -> a.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(server.url() + "/song/600002.mp3", ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void headerRanksOpenRankingWhoseMoreButtonOffersSongLink() {
        RecyclerView strip = row(lists, 0).findViewById(R.id.rv);
        Await.until(() -> count(strip) == 2);
        assertEquals("热歌榜", text(strip, 1, R.id.title));
        // a reply without the ranking contents leaves the strip as it is
        RecyclerView.Adapter<?> ranks = strip.getAdapter();
        new Music2HeaderCallback((Music2PlayListAdapter) lists.getAdapter(), ItemMusicHeaderBinding.bind(row(lists, 0))).onSuccess("{}");
        assertSame(ranks, strip.getAdapter());
        row(strip, 0).performClick();
        assertEquals(0, a.getBinding().viewPager.getCurrentItem());
        Await.until(() -> count(songs) == 3);
        assertEquals("River Song", text(songs, 0, R.id.name));
        assertEquals("Zhao", text(songs, 1, R.id.content));
        row(songs, 0).findViewById(R.id.more).performClick();
        Await.until(() -> a.getBinding().getRoot().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        String url = server.url() + "/song/600003.mp3";
        assertEquals(url, ((TextView) a.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        TextView open = a.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("打开", open.getText().toString());
        open.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        // With the server closed, the same button must report failure instead.
        server.close();
        row(songs, 0).findViewById(R.id.more).performClick();
        // The failure arrives after a network attempt, so each poll also runs the main looper.
        Await.until(() -> {
            idle();
            TextView shown = a.findViewById(com.google.android.material.R.id.snackbar_text);
            return shown != null && "获取失败".equals(shown.getText().toString());
        });
        row(strip, 1).performClick();
        // The rank request fails too, and must still detach the loading dialog.
        Await.until(() -> CardUtils.loadingDialog.getParent() == null);
        // The header's newGo button moves to page 2.
        row(lists, 0).findViewById(R.id.newGo).performClick();
        assertEquals(2, a.getBinding().viewPager.getCurrentItem());
    }
}
