package com.app.kjrzhukkak30;

/**
 * Hands the launcher to the countdown tick that its timer posts to the UI thread.
 */
public class FirstActivityHolder {
    /**
     * Passed to KindRunnable kind 1 on every tick of the launcher's timer.
     */
    public final FirstActivity activity;

    public FirstActivityHolder(FirstActivity activity) {
        this.activity = activity;
    }
}
