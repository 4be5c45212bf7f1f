/*
 * Passes the cart's MenuData list to the view model's availability check.
 */
package com.calleria.cart.presentation.cart

import com.calleria.store.cart.MenuData

private suspend fun validateCartItemsStep(model: CartViewModel, status: List<MenuData>) {
  model.checkItemAvailability(status)
}
