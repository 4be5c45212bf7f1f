/*
 * Renders a paged list through the supplied adapter delegates, using the given diff callback to
 * compare rows. When any row leaves the window, the adapter hides the counter view with
 * ActionIds.counterViewId if that row has one. The view is set INVISIBLE rather than GONE, so it
 * keeps its space in the layout.
 */
package com.calleria.merchantPage.presentation.page.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calleria.ui.components.AnimatedCounterView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import resources.ActionIds

internal class ScrollingContentAdapter<T : Any>(
    diffCallback: DiffUtil.ItemCallback<T>,
    vararg delegates: AdapterDelegate<List<T>>
) : PagedListDelegationAdapter<T>(
    AdapterDelegatesManager(*delegates),
    diffCallback
) {
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Rows whose layout has no view with the counter id are left untouched.
        if (holder.itemView.findViewById<View?>(ActionIds.counterViewId) != null) {
            (holder.itemView.findViewById<View?>(ActionIds.counterViewId) as AnimatedCounterView).visibility =
                View.INVISIBLE
        }
    }
}
