package com.app.lanzou.fragment;

/**
 * The music list of the newest songs: MusicTwoFragment's screen on another list, with its own
 * playback tick.
 */
public class MusicOneFragment extends MusicTwoFragment {
    public MusicOneFragment() {
        super(5);
    }

    @Override
    protected String listUrl() {
        return "https://api.example.com/music/list?type=new";
    }
}
