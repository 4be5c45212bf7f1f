/*
 * Attaches detach listeners and a boolean flag to views through view tags. Each view lazily gets
 * one ListenerHolder under holderTagKey. notifyDetached fires the holders of the view and all its
 * descendants, while notifyDetachedChildren fires only those of direct children.
 */
package viewids

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.ancestors
import androidx.core.view.children

private val holderTagKey = ViewIds.messageViewId
private val flagTagKey = ViewIds.titleViewId

@SuppressLint("ExecutorRegistration")
fun View.addDetachListener(listener: OnDetachListener) {
    getHolder(this).addListener(listener)
}

fun View.notifyDetached() {
    allViews.forEach { getHolder(it).notifyListeners() }
}

fun ViewGroup.notifyDetachedChildren() {
    children.forEach { getHolder(it).notifyListeners() }
}

/**
 * A holder is created on first use, so notifying or removing on a bare view still tags it with an
 * empty holder.
 */
private fun getHolder(view: View): ListenerHolder {
    var viewDetachListener = view.getTag(holderTagKey) as ListenerHolder?
    if (viewDetachListener == null) {
        viewDetachListener = ListenerHolder()
        view.setTag(holderTagKey, viewDetachListener)
    }

    return viewDetachListener
}

/**
 * An unset or non-Boolean tag reads as false.
 */
fun View.isFlagged(): Boolean = getTag(flagTagKey) as? Boolean ?: false

fun View.hasFlaggedAncestor(): Boolean = ancestors.any { it is View && it.isFlagged() }

@SuppressLint("ExecutorRegistration")
fun View.removeDetachListener(listener: OnDetachListener) {
    getHolder(this).removeListener(listener)
}

fun View.setFlagged(flagged: Boolean) {
    setTag(flagTagKey, flagged)
}
