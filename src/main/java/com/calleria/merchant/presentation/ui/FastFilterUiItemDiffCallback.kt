/*
 * Decides how a RecyclerView diff treats fast-filter items: items match by id, contents match by
 * full equality, and a changed item gets SelectionChangedPayload only when both sides are
 * selectable items whose isSelected values differ.
 */
package com.calleria.merchant.presentation.ui

import androidx.recyclerview.widget.DiffUtil

internal class FastFilterUiItemDiffCallback : DiffUtil.ItemCallback<MarketplaceFastFilterUiItem>() {
    override fun areItemsTheSame(oldItem: MarketplaceFastFilterUiItem, newItem: MarketplaceFastFilterUiItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MarketplaceFastFilterUiItem, newItem: MarketplaceFastFilterUiItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: MarketplaceFastFilterUiItem,
        newItem: MarketplaceFastFilterUiItem
    ): Any? {
        // A pair of tags items or a mixed pair falls through to null, so that change carries no
        // payload.
        if (
            oldItem is SelectableMarketplaceFastFilterUiItem
            && newItem is SelectableMarketplaceFastFilterUiItem
            && oldItem.isSelected != newItem.isSelected
        ) {
            return SelectionChangedPayload
        }
        return null
    }
}
