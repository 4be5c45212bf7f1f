/*
 * Tells DiffUtil how to compare fast-button items: by id for identity and by equality for
 * contents. When both items are selectable and only their isSelected values differ, it returns the
 * Singleton payload so bind can refresh just the selection.
 */
package com.calleria.merchant.presentation.ui.fastButton

import androidx.recyclerview.widget.DiffUtil
import app.common.Singleton

internal class MarketplaceFastButtonDiffCallback : DiffUtil.ItemCallback<AbstractMarketplaceFastButtonUiItem>() {

    override fun areItemsTheSame(oldItem: AbstractMarketplaceFastButtonUiItem, newItem: AbstractMarketplaceFastButtonUiItem): Boolean {
        return oldItem.id == newItem.id
    }


    override fun areContentsTheSame(oldItem: AbstractMarketplaceFastButtonUiItem, newItem: AbstractMarketplaceFastButtonUiItem): Boolean {
        return oldItem == newItem
    }


    /**
     * A null result makes DiffUtil fall back to a full rebind of the changed item.
     */
    override fun getChangePayload(oldItem: AbstractMarketplaceFastButtonUiItem, newItem: AbstractMarketplaceFastButtonUiItem): Any? {
        if (oldItem is SelectableMarketplaceFastButtonUiItem &&
            newItem is SelectableMarketplaceFastButtonUiItem &&
            oldItem.isSelected != newItem.isSelected
        ) {
            return Singleton
        }

        return null
    }
}
