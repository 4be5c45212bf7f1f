package com.calleria.merchantPage.presentation.commerce.adapter

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps one saved layout manager state per key.
 *
 * Without a saved state, the layout manager is scrolled back to the first position
 */
class ParcelableStateCache {
    private val states = mutableMapOf<Any, Parcelable?>()

    fun restoreState(
        layoutManager: RecyclerView.LayoutManager?,
        item: Any
    ) {
        // A key saved with a null state behaves the same as an unknown key and scrolls back to the
        // top.
        val state = states[item]
        if (state != null) {
            layoutManager?.onRestoreInstanceState(state)
        } else {
            layoutManager?.scrollToPosition(0)
        }
    }

    fun saveState(
        viewTypeItem: Any,
        parcelable: Parcelable?
    ) {
        // Keys compare by equals and hashCode, so items used as keys need stable values for their
        // state to be found again.
        states[viewTypeItem] = parcelable
    }
}
