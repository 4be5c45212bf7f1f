package com.calleria.merchant.presentation.ui.subcategoryCard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

/**
 * RecyclerView adapter that displays subcategory items.
 *
 * Uses [SubcategoryDiffCallback] to diff list updates and supports a
 * single-selection mode where [onItemClicked] deselects all other items before
 * applying the new selection, and disables all other cards while an item is selected.
 *
 * @param onItemClick callback invoked with the newly selected [SubcategoryItemState.DataState]
 */
class SubcategoryListAdapter(
    private val onItemClick: (SubcategoryItemState.DataState) -> Unit
) : ListAdapter<SubcategoryItemState, SubcategoryViewHolder>(SubcategoryDiffCallback()) {

    private fun onItemClicked(selectedItem: SubcategoryItemState.DataState) {
        val updatedList = currentList.map {
            // The cast assumes the list holds only DataState items when a click arrives; a
            // LoadingState entry would throw here.
            val dataState = it as SubcategoryItemState.DataState
            if (dataState.merchantId != selectedItem.merchantId) {
                // Other cards are disabled only when the clicked card is now selected, and
                // re-enabled when it was just deselected.
                dataState.copy(
                    isSelected = false,
                    isEnabled = !selectedItem.isSelected
                )
            } else {
                // The clicked card keeps the state it already toggled itself, so the list and the
                // view agree.
                selectedItem
            }
        }
        submitList(updatedList)
        // The callback runs after submitList queues the new list, so the diff may still be pending
        // when it fires.
        onItemClick(selectedItem)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder {
        val context = parent.context
        return SubcategoryViewHolder.create(context, ::onItemClicked)
    }
}
