/*
 * Fetches the cart summary, then refreshes progress once that call returns.
 */
package com.calleria.cart.presentation.cart

private suspend fun removeVoucherAndRefresh(viewModel: CartViewModel) {
  viewModel.removeCartVoucherUseCase.fetchCartSummary()
  viewModel.refreshProgress()
}
