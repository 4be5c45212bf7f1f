package com.calleria.ui.base.adapter

import android.view.View
import androidx.annotation.LayoutRes

/**
 * One row of a BaseRecyclerAdapter: its layout (which is also its view type) and how it binds
 * the inflated view. T is the concrete item type, returned by self().
 */
abstract class AdapterItem<T>(
    @LayoutRes private val layoutRes: Int,
) {
    /** The layout the adapter inflates for this row; rows with the same layout share holders. */
    @LayoutRes
    open fun layoutId(): Int = layoutRes

    abstract fun renderView(view: View, position: Int, payloads: List<Any?>?)

    abstract fun self(): T

    fun bind(itemView: View, position: Int, payloads: List<Any?>?) = renderView(itemView, position, payloads)

    /** Called when the row leaves the window; null when the row does not care. */
    open fun detachCallback(): (() -> Unit)? = null

    /** Called when the row's holder is recycled, to release what bind took. */
    open fun onRecycled() = Unit
}
