/*
 * Matches only CategoryViewState.SliderLoaded items; the list and position arguments are ignored.
 */
package com.calleria.merchant.presentation.category


class SliderItemPredicate : (Any?, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CategoryViewState.SliderLoaded
    }
}
