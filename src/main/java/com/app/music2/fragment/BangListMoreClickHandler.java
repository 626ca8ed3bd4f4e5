package com.app.music2.fragment;

import com.app.music2.adapter.BangListMoreClickListener;

/**
 * More-button listener of the ranking rows: host is the callback that built the list, whose fragment the
 * adapter uses.
 */
public final class BangListMoreClickHandler implements BangListMoreClickListener {
    public final RankListCallback host;

    public BangListMoreClickHandler(RankListCallback host) {
        this.host = host;
    }
}
