package com.app.lanzou.base;

import androidx.viewbinding.ViewBinding;

/**
 * The lanzou screens' name for the app's fragment base: the binding named by the type argument
 * is inflated, onInitView gets it and lazyLoad runs when the fragment is first shown.
 */
public abstract class BaseFragment<T extends ViewBinding> extends com.app.kjrzhukkak30.base.BaseFragment<T> {
}
