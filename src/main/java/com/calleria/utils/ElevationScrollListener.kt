package com.calleria.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports whether the list is scrolled away from its top, so the host can lift its app bar.
 */
class ElevationScrollListener(private val onElevationChanged: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onElevationChanged(recyclerView.canScrollVertically(-1))
    }
}
