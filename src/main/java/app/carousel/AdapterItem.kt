/*
 * Base for items ItemListAdapter shows: viewType is also the layout it inflates, bind fills that
 * view, callback runs on detach.
 */
package app.carousel

import android.view.View

abstract class AdapterItem(
    open val viewType: Int,
) {
    var callback: (() -> Unit)? = null

    open fun onRecycled() = Unit
    abstract fun getKey(): Any
    abstract fun bind(v: View, position: Int, payload: List<Any>?)
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return viewType
    }
}
