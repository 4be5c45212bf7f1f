package com.calleria.merchant.presentation.ui.subcategoryCard

import androidx.recyclerview.widget.DiffUtil
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState.DataState
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState.LoadingState

/**
 * [DiffUtil.ItemCallback] for [SubcategoryItemState] used in [SubcategoryListAdapter].
 *
 * - [areItemsTheSame]: compares by [DataState.merchantId] for data items; treats any
 *   two [LoadingState] items as the same placeholder item.
 * - [areContentsTheSame]: delegates to data class equality so visual changes
 *   (image, label, selection, enabled state) trigger item updates.
 */
class SubcategoryDiffCallback : DiffUtil.ItemCallback<SubcategoryItemState>() {

    /** Equality check — relies on the data class's generated [equals]. */
    override fun areContentsTheSame(
        oldItem: SubcategoryItemState,
        newItem: SubcategoryItemState
    ): Boolean {
        // Two LoadingState values are the same object, so a placeholder is never redrawn as
        // changed.
        return oldItem == newItem
    }

    /**
     * Identity check — compares by [DataState.merchantId] for data items; two [LoadingState]
     * items are always considered the same item.
     */
    override fun areItemsTheSame(
        oldItem: SubcategoryItemState,
        newItem: SubcategoryItemState
    ): Boolean {
        return when {
            // merchantId is the stable key, so a card keeps its identity when only its selection
            // or enabled flag changes, and the diff reports a change instead of a remove and
            // insert.
            oldItem is DataState && newItem is DataState -> {
                oldItem.merchantId == newItem.merchantId
            }

            // A placeholder never matches a data item, so swapping loading for data is a remove
            // plus an insert.
            oldItem is LoadingState && newItem is LoadingState -> true
            else -> false
        }
    }
}
