/*
 * Turns the receiver's cart-button handler into a no-argument function value that forwards each
 * call.
 */
package com.albevo.feature_merchants_map.presentation

/* synthetic */ internal class ClickCartButtonFunction(private val receiver: EvviNoView) :
  Function0<Unit> {
  override fun invoke() {
    return onClickCartButton()
  }

  fun onClickCartButton() {
    receiver.onClickCartButton()
  }
}
