// Stand-in for RecyclerView's package-private exceptionLabel() (served, but not visible from this package): the same label, built from the view's public state.
package android.support.v4.media

import androidx.recyclerview.widget.RecyclerView

/**
 * This gives class@hashCode, where RecyclerView uses View.toString(), which adds flags, bounds and
 * id.
 */
fun RecyclerView.exceptionLabel(): String =
    " " + javaClass.name + "@" + Integer.toHexString(hashCode()) + ", adapter:" + adapter + ", layout:" + layoutManager + ", context:" + context
