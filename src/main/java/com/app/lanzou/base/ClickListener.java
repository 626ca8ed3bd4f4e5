package com.app.lanzou.base;

/**
 * The lanzou screens' name for the app's row click listener (position before item).
 */
public interface ClickListener extends com.app.kjrzhukkak30.base.ClickListener {
}
