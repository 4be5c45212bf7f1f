/*
 * Forwards popular brand clicks, carrying two integers and a product view type, to the view model.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.core.merchant.entity.ProductViewType

internal class PopularBrandClickFunction(
    private val viewModel: MarketplaceViewModel,
) : Function3<Int, ProductViewType, Int, Unit> by viewModel::onPopularBrandClick
