package com.calleria.cart.presentation.cart.adapter

import ri.n_2

class CartOrderBundleMatcher : n_2<Any?, List<Any>, Int, Boolean> {
    /**
     * Matches only PositionedItem entries; other list types go to other delegates.
     */
    override fun x(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CartOrderItem.PositionedItem
    }
}
