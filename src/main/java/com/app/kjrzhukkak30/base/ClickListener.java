package com.app.kjrzhukkak30.base;

import android.view.View;

/**
 * Row click listener of BaseAdapter written as a class: it gets the position before the item.
 */
public interface ClickListener extends BaseAdapter.OnItemClickListener<Object> {
    void onItemClick(View view, int position, Object data);

    /**
     * As a listener of Object it fits any BaseAdapter; this forwards the call with position before
     * item.
     */
    @Override
    default void onItemClick(View view, Object data, int position) {
        onItemClick(view, position, data);
    }
}
