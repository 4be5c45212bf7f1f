/*
 * Maps integer vertical codes to verticals, and fromVerticalValue returns null for an unknown
 * code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity

enum class ProductVertical(val verticalValue: Int) {
    GENERIC(0),
    MARKETPLACE(1);

    companion object {
        fun fromVerticalValue(value: Int): ProductVertical? {
            return values().firstOrNull { it.verticalValue == value }
        }
    }

    /**
     * Negation of isValvabexVertical, so GENERIC is single-cart and MARKETPLACE is not.
     */
    fun isSingleCartVertical(): Boolean = !isValvabexVertical()
    fun isValvabexVertical(): Boolean = this == MARKETPLACE
}
