/*
 * Sends a block click with its optional position to the fragment's view model, not to the
 * fragment's own onMarketplaceBlockClick handler.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ProductItem

internal class MarketplaceBlockUpdateFunction(
    private val fragment: MarketplaceFragmentV2
) : Function2<ProductItem, Int?, Unit> {
    override fun invoke(block: ProductItem, position: Int?) {
        handleBlockClick(block, position)
    }

    /**
     * A null position is passed on as it is, so the view model must handle the case of no known
     * position.
     */
    fun handleBlockClick(block: ProductItem, position: Int?) {
        fragment.viewModel.onMarketplaceBlockClick(block, position)
    }
}
