/*
 * Maps each cart kind to a fixed integer code; fromIntValue returns null for an unknown code.
 */
package com.obnerel.albevo.core.cart.domain.entity

enum class CartType(val intValue: Int) {
    SINGLE(0), MULTI(1);

    companion object {
        fun fromIntValue(intValue: Int): CartType? = entries.find {
            it.intValue == intValue
        }
    }
}
