/*
 * Fills a ComposableSlot with a popular-brand click handler that passes the index, product view
 * type and position to the view model's onPopularBrandClick.
 */
package com.calleria.merchant.presentation.marketplace

import com.calleria.core.merchant.entity.ProductViewType
import callbacks.ComposableSlot

internal class PopularBrandClickFunction(
    private val viewModel: MarketplaceViewModelV2
) : ComposableSlot {
    override fun invoke(index: Int, productViewType: ProductViewType, position: Int) {
        handlePopularBrandClick(index, productViewType, position)
    }

    /**
     * The arguments keep their order, so index and position, both Ints, must not be swapped by
     * callers.
     */
    fun handlePopularBrandClick(index: Int, productViewType: ProductViewType, position: Int) {
        viewModel.onPopularBrandClick(index, productViewType, position)
    }
}
