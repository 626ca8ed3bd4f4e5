package com.app.lanzou.fragment;

import com.app.kjrzhukkak30.FirstActivity;

/**
 * The music list of the newest songs: MusicTwoFragment's screen on another list, with its own
 * playback tick.
 */
public class MusicOneFragment extends MusicTwoFragment {
    public MusicOneFragment() {
        // Tick kind 5, apart from MusicTwoFragment's 6.
        super(5);
    }

    @Override
    protected String listUrl() {
        // The same base address as the hot list, ending in "new".
        return FirstActivity.config.get("音乐列表接口") + "new";
    }
}
