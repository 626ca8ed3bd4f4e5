package com.app.music2.fragment;

import com.app.music2.adapter.MusicMoreClickListener;

/**
 * More-button listener of the song rows: names the fragment the click goes to.
 */
public class MusicMoreClickHandler implements MusicMoreClickListener {
    /**
     * Final, so a handler always sends clicks to the fragment it was built with.
     */
    public final Music2ListFragment fragment;

    public MusicMoreClickHandler(Music2ListFragment fragment) {
        this.fragment = fragment;
    }
}
