package com.app.music2.activity;

import androidx.fragment.app.Fragment;

import com.app.lanzou.fragment.MusicTwoFragment;
import com.app.music.activity.MusicActivity;
import com.app.music.notification.PlaybackQueue;
import com.app.music2.fragment.Music2TwoFragment;

import java.util.ArrayList;
import java.util.HashMap;

import menu.MenuHandler;

/**
 * The music screen of the music2 pages. It is a MusicActivity, so the pages that take their activity for
 * either one find it; its tick is TaskDispatcher kind 19 and its menu Music2Callbacks type 4. playList is the
 * song list the queue was built from, whose names it shows while playing.
 */
public class Music2Activity extends MusicActivity {
    /**
     * Must list the same songs in the same order as PlaybackQueue, since updateProgress looks a
     * name up by the queue's currentIndex.
     */
    public static ArrayList<HashMap<String, Object>> playList = new ArrayList<>();

    public Music2Activity() {
        super(19, 4);
    }

    public static void handleMenuAction(Music2Activity activity, MenuHandler menuHandler, int index) {
        MusicActivity.handleMenuAction(activity, menuHandler, index);
    }

    /** The three pages: songs, playlists with the rankings, new songs. */
    @Override
    protected Fragment[] pages() {
        // The song list is the inherited musicListFragment; the other two pages are created anew
        // on every call.
        return new Fragment[]{musicListFragment, new Music2TwoFragment(), new MusicTwoFragment()};
    }

    @Override
    public void updateProgress(long position) {
        super.updateProgress(position);
        // Throws IndexOutOfBoundsException if the queue index runs past playList; a song without a
        // name shows as the text null.
        getBinding().title.setText(String.valueOf(playList.get(PlaybackQueue.getInstance().currentIndex).get("name")));
    }
}
