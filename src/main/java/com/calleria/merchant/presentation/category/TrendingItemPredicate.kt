/*
 * Matches only CategoryViewState.MerchantListLoaded items, whatever the list or position.
 */
package com.calleria.merchant.presentation.category


class TrendingItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CategoryViewState.MerchantListLoaded
    }
}
