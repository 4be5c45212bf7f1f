package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ProductItem as MarketplaceBlock

/**
 * Single-argument variant for callers that have no position to pass along.
 */
internal class MarketplaceBlockClickFunction(
    private val fragment: MarketplaceFragment,
) : Function1<MarketplaceBlock, Unit> {

    // Uses the default value of the position parameter
    override fun invoke(block: MarketplaceBlock) = fragment.viewModel.onMarketplaceBlockClick(block, null)
}
