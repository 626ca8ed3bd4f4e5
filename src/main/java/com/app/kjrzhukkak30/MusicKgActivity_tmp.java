package com.app.kjrzhukkak30;

/**
 * Copy of the player screen with its own progress tick (TaskDispatcher kind 1).
 */
public class MusicKgActivity_tmp extends MusicKgActivity {
    @Override
    protected int progressKind() {
        // Only the tick kind differs; everything else is the same player screen.
        return 1;
    }
}
