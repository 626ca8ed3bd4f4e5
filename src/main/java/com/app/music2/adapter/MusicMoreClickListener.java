package com.app.music2.adapter;

/**
 * Marks the listener of Music2Adapter's more buttons. The adapter hands a click to the fragment of the
 * MusicMoreClickHandler it was given.
 */
public interface MusicMoreClickListener {
}
