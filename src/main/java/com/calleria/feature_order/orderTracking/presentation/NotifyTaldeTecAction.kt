/*
 * Wraps the view model's notifyTaldeTec call as a zero-argument callback.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class NotifyTaldeTecAction(
    private val viewModel: OrderTrackingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.notifyTaldeTec()
    }
}
