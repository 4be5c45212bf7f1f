/*
 * Scroll listener for the search list. On every scroll event it checks how far the list has moved,
 * which may notify the fragment about its header, and it sets the app bar elevation from the
 * scroll direction.
 */
package com.calleria.search.presentation.generalSearch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.dpToPx

class ScrollListener (private val fragment: GeneralSearchFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The layout manager is read from the fragment's binding, not from the recyclerView
        // argument. Anything other than a LinearLayoutManager yields null and skips the header
        // check.
        val layoutManager = fragment.binding.recyclerView.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        val position = layoutManager?.q2()
        // A position above 10, for example 11, notifies the fragment on every such scroll event,
        // and a position of exactly 10 does not.
        if (position != null && position > 10) fragment.onHeaderVisibilityChanged()

        // The app bar casts a shadow only while scrolling down
        if (dy > 0) {
            // dpToPx turns 4 dp into pixels, because setElevation takes pixels.
            fragment.binding.appBar.setElevation(dpToPx(4.0f))
        } else fragment.binding.appBar.setElevation(0f)
    }
}
