/*
 * Scroll listener that passes true for each downward scroll step and false for upward or zero
 * vertical movement, including purely horizontal scrolls.
 */
package com.calleria.utils

import androidx.recyclerview.widget.RecyclerView

class ScrollDirectionListener(private val scrollDetecListener: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val goingDown = dy > 0

        scrollDetecListener(goingDown)
    }
}
