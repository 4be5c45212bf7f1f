/*
 * Turns a popular-brand tap into a two-argument function that passes the PopularBrand and its
 * position to the view model's onMerchantClick.
 */
package com.calleria.merchant.presentation.marketplace

import app.fee.PopularBrand

internal class MerchantClickFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function2<PopularBrand, Int, Unit> {
    override fun invoke(popularBrand: PopularBrand, position: Int) {
        handleMerchantClick(popularBrand, position)
    }

    /**
     * Both invoke and direct callers reach the view model through this method, so they behave the
     * same.
     */
    fun handleMerchantClick(popularBrand: PopularBrand, position: Int) {
        viewModel.onMerchantClick(popularBrand, position)
    }
}
