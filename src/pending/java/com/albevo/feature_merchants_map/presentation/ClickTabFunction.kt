/*
 * Turns the receiver's tab handler into a one-argument function value, and each call passes the
 * given DeliveryOptionsTab straight through.
 */
package com.albevo.feature_merchants_map.presentation

/* synthetic */ internal class ClickTabFunction(private val receiver: EvviNoView) : Function1<com.calleria.core.merchant.ui.DeliveryOptionsTab, Unit> {
  override fun invoke(p0: com.calleria.core.merchant.ui.DeliveryOptionsTab) {
    return onClickTab(p0)
  }

  fun onClickTab(p0: com.calleria.core.merchant.ui.DeliveryOptionsTab) {
    receiver.onClickTab(p0)
  }
}
