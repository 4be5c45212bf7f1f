package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.AddToCartStatus
import app.cart4.ValvabexProductInfo

interface ValvabexAddChecker {
    /**
     * Decides whether a product may be added to the valvabex. quantity defaults to 1.
     */
    fun checkAddToValvabex(
        item: ValvabexProductInfo,
        quantity: Int = 1
    ): AddToCartStatus
}
