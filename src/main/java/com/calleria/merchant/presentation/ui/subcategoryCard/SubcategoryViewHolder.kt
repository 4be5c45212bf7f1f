/*
 * Wraps a SubcategoryListItem in a RecyclerView view holder. The adapter calls create from
 * onCreateViewHolder and bind from onBindViewHolder, and bind hands the state to the card, which
 * shows shimmer or data.
 */
package com.calleria.merchant.presentation.ui.subcategoryCard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState.DataState

/**
 * View holder for the [SubcategoryListAdapter] that wraps a [SubcategoryListItem]
 * and forwards the bound [SubcategoryItemState] to it.
 */

class SubcategoryViewHolder(private val listItem: SubcategoryListItem
) : RecyclerView.ViewHolder(listItem) {

    fun bind(item: SubcategoryItemState) {
        listItem.updateCardState(item)
    }

    companion object {
        /**
         * The card toggles its own selection on click before calling onItemClick, so the adapter
         * receives the already toggled state.
         */
        private fun createItemView(context: Context, onItemClick: (DataState) -> Unit) =
            SubcategoryListItem(context, onItemClick = onItemClick).apply {
                id = View.generateViewId()
                // These replace the MATCH_PARENT params set in the card's init, so the card wraps
                // its content.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            }

        fun create(context: Context, onItemClick: (DataState) -> Unit) =
            SubcategoryViewHolder(createItemView(context, onItemClick))
    }
}
