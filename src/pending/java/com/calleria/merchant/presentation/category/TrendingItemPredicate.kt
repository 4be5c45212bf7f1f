package com.calleria.merchant.presentation.category

import delegates.ComposableSlot

/**
 * Matches only the MerchantListLoaded state, so the trending layout is used for loaded merchant
 * lists.
 */
class TrendingItemPredicate : ComposableSlot<Boolean> {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CategoryViewState.MerchantListLoaded
    }
}
