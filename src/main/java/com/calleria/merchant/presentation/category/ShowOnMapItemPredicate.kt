package com.calleria.merchant.presentation.category


/**
 * Matches only the MerchantsShowOnMap state, the item that offers the map view.
 */
class ShowOnMapItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CategoryViewState.MerchantsShowOnMap
    }
}
