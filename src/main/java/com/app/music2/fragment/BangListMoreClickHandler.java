package com.app.music2.fragment;

import com.app.music2.adapter.BangListMoreClickListener;

/**
 * More-button listener of the ranking and playlist rows: the adapter uses the fragment of host.
 */
public final class BangListMoreClickHandler implements BangListMoreClickListener {
    /**
     * The ranking callback whose fragment the more clicks of these rows reach.
     */
    public final RankListCallback host;

    public BangListMoreClickHandler(RankListCallback host) {
        this.host = host;
    }
}
