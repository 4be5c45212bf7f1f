package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem

/**
 * Key provider for fast buttons lazy list.
 * Maps an index to the key of the item at that index.
 */
class GaldaDorKeyLambda(
    private val key: (AbstractMarketplaceFastButtonUiItem) -> Any,
    private val items: List<AbstractMarketplaceFastButtonUiItem>
) : (Int) -> Any {
    /**
     * The index must be in range of items, or the list lookup throws; keys from the key function
     * must be unique within the list.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
