/*
 * Declares the add-to-cart check for the combined cart, with quantity defaulting to one.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartAction
import com.calleria.store.cart.MenuData

interface CheckAddToCombinedCartUseCase {
    fun checkAddToCart(data: MenuData, quantity: Int = 1): CartAction
}
