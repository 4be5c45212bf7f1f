/*
 * Fetches the delivery type, sets it alongside the initial selection, then refreshes the cart.
 */
package com.calleria.cart.presentation.cart

private suspend fun setDeliveryTypeAndRefresh(it: CartViewModel, initialDeliveryTypeSelected: Int) {
  val deliveryType = it.cartUseCase.getDeliveryType()
  it.setDeliveryType(initialDeliveryTypeSelected, deliveryType)
  it.refreshCart()
}
