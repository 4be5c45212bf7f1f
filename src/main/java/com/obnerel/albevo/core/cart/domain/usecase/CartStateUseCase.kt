/*
 * Declares the check that turns a menu item and a requested quantity into a CartAction.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartAction
import com.calleria.store.cart.MenuData

interface CartStateUseCase {
    fun checkAddToCart(selectedItems: MenuData, userItemQuantity: Int = 1): CartAction
}
