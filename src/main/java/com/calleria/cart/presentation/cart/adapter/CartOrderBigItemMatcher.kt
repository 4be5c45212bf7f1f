/*
 * Row-type predicate that accepts only ProductItem entries; the list and position arguments are
 * ignored.
 */
package com.calleria.cart.presentation.cart.adapter

import kotlin.jvm.functions.Function3 as n_2

class CartOrderBigItemMatcher : n_2<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is CartOrderItem.ProductItem
    }
}
