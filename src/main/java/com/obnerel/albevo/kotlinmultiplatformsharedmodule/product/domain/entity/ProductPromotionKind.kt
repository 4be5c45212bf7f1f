/*
 * Maps the integer codes used by the API to promotion kinds; fromApiValue returns null for an
 * unknown code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

enum class ProductPromotionKind(val apiValue: Int) {
    PERCENTAGE_OFF(0),
    BUY_ONE_GET_ONE(1);

    companion object {
        fun fromApiValue(value: Int): ProductPromotionKind? {
            return values().firstOrNull { it.apiValue == value }
        }
    }
}
