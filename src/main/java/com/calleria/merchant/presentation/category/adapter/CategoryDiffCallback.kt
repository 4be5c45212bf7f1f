/*
 * Tells RecyclerView's diff which category rows are the same slot and whether their content
 * changed. Only rows of the same CategoryViewState kind are compared, and any mixed pair counts as
 * different. A merchant list or a slider always matches an earlier one, so a new one updates in
 * place, while single merchants are matched by id.
 */
package com.calleria.merchant.presentation.category.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calleria.merchant.presentation.category.CategoryViewState

class CategoryDiffCallback : DiffUtil.ItemCallback<CategoryViewState>() {

    override fun areContentsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
        return when {
            (oldItem is CategoryViewState.MerchantListLoaded) && newItem is CategoryViewState.MerchantListLoaded -> {
                oldItem.data == newItem.data
            }
            (oldItem is CategoryViewState.SliderLoaded) && (newItem is CategoryViewState.SliderLoaded) -> {
                // Sliders compare only by id here, so a slider whose other fields change but whose
                // id stays the same is not redrawn.
                oldItem.data.id == newItem.data.id
            }
            (oldItem is CategoryViewState.MerchantLoaded) && (newItem is CategoryViewState.MerchantLoaded) -> {
                oldItem.data == newItem.data
            }
            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: CategoryViewState, newItem: CategoryViewState): Boolean {
        return when {
            (oldItem is CategoryViewState.MerchantListLoaded) && newItem is CategoryViewState.MerchantListLoaded -> {
                true
            }
            (oldItem is CategoryViewState.SliderLoaded) && (newItem is CategoryViewState.SliderLoaded) -> {
                true
            }
            (oldItem is CategoryViewState.MerchantLoaded) && (newItem is CategoryViewState.MerchantLoaded) -> {
                oldItem.data.id == newItem.data.id
            }
            else -> false
        }
    }
}
