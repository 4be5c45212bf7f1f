/*
 * Publishes estimation data only on CartResult.Success; an Error result is silently ignored.
 */
package com.calleria.cart.presentation.cart

import com.obnerel.albevo.core.cart.data.CartResult

private fun publishFullCartEstimation(model: CartViewModel, result: CartResult) {
  when (result) {
    is CartResult.Success -> model.publishEstimation(result.data)
    is CartResult.Error -> {}
  }
}
