package com.app.music2.fragment;

import android.view.View;

import com.app.kjrzhukkak30.base.ClickListener;

import java.util.HashMap;

/**
 * Row and more-button listener of the song list: a row click plays that song.
 */
public final class ListItemCallback extends MusicMoreClickHandler implements ClickListener {
    public ListItemCallback(Music2ListFragment fragment) {
        super(fragment);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // The row's data must be a HashMap, or the cast throws ClassCastException.
        Music2ListFragment.dispatchSongClick(this.fragment, view, (HashMap) data, position);
    }
}
