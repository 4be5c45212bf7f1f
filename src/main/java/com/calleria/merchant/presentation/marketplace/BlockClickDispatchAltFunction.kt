/*
 * Adapts a marketplace block click into a one-argument function that hands the ProductItem to the
 * fragment's onMarketplaceBlockClick handler.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ProductItem

internal class BlockClickDispatchAltFunction(
    private val fragment: MarketplaceFragmentV2
) : Function1<ProductItem, Unit> {
    override fun invoke(block: ProductItem) {
        dispatchBlockClick(block)
    }

    fun dispatchBlockClick(block: ProductItem) {
        fragment.onMarketplaceBlockClick(block)
    }
}
