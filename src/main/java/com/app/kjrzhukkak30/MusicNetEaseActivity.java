package com.app.kjrzhukkak30;

/**
 * Player screen for NetEase songs, with its own progress tick (TaskDispatcher kind 2).
 */
public class MusicNetEaseActivity extends MusicKgActivity {
    @Override
    protected int progressKind() {
        // Selects the NetEase tick; everything else comes from MusicKgActivity.
        return 2;
    }
}
