package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem

/**
 * Content type provider for fast buttons lazy list.
 * Maps an index to the content type of the item at that index.
 */
class GaldaDorItemLambda(
    private val contentType: (AbstractMarketplaceFastButtonUiItem) -> Any?,
    private val items: List<AbstractMarketplaceFastButtonUiItem>
) : (Int) -> Any? {
    /**
     * Same index rule as the key provider; a null result from the content type function is passed
     * on as is.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
