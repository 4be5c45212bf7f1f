/*
 * Matches a list slot holding a RegularItem through a three-argument function shape. The list and
 * index arguments are ignored.
 */
package com.calleria.cart.presentation.cart.adapter

import kotlin.jvm.functions.Function3 as ComposableSlot

/**
 * Delegate predicate matching [CartOrderItem.RegularItem]
 */
internal class RegularItemPredicate : ComposableSlot<Any?, List<Any?>, Int, Boolean> {

    override fun invoke(slot: Any?, list: List<Any?>, index: Int): Boolean {
        return slot is CartOrderItem.RegularItem
    }
}
