package com.app.music.notification;

import android.support.v4.media.MediaBrowserCompat;

import java.util.ArrayList;

/**
 * The shared play queue: the list a song list hands over and the index of the item to play. The media session
 * of the music screen plays mediaItems.get(currentIndex) when asked to play.
 */
public class PlaybackQueue {
    /**
     * Created when the class loads; getInstance never takes a lock.
     */
    private static final PlaybackQueue instance = new PlaybackQueue();

    public ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
    /**
     * Set by a song list together with mediaItems; it must index mediaItems when playback starts.
     */
    public int currentIndex;

    public static PlaybackQueue getInstance() {
        return instance;
    }
}
