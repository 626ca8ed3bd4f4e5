package com.app.music2.adapter;

/**
 * Marks the listener of Music2BangListAdapter's more buttons. The adapter reads the host fragment of the
 * BangListMoreClickHandler it was given.
 */
public interface BangListMoreClickListener {
}
