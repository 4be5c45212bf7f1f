/*
 * Accepts any non-null item, whatever its type; only null is rejected.
 */
package com.calleria.cart.presentation.cart.adapter

import kotlin.jvm.functions.Function3 as n_2

class CartOrderMatcher : n_2<Any?, List<Any>, Int, Boolean> {
    override fun invoke(item: Any?, items: List<Any>, position: Int): Boolean {
        return item is Any
    }
}
