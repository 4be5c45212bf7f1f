/*
 * Forwards marketplace block clicks, with a nullable position, to the view model.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ProductItem as MarketplaceBlock

/**
 * fragment.viewModel is read once, here, when the bound reference is made.
 */
internal class MarketplaceBlockClickWithPosition(
    private val fragment: MarketplaceFragment,
) : Function2<MarketplaceBlock, Int?, Unit> by fragment.viewModel::onMarketplaceBlockClick
