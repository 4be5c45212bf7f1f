/*
 * Turns a "see all" tap on a merchant list section into a function that passes the ListSection to
 * the view model's onMerchantListClick.
 */
package com.calleria.merchant.presentation.marketplace

import app.catalog.model.ListSection

internal class MerchantListSeeAllFunction(
    private val viewModel: MarketplaceViewModelV2
) : Function1<ListSection, Unit> {
    override fun invoke(list: ListSection) {
        handleMerchantListSeeAll(list)
    }

    fun handleMerchantListSeeAll(list: ListSection) {
        viewModel.onMerchantListClick(list)
    }
}
