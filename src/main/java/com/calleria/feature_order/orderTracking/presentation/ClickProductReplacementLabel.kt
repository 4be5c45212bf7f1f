/*
 * A no-argument function type; invoking it, or calling the named method, just calls the model's
 * navigateToOrderDetails.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class ClickProductReplacementLabel(private val model: OrderTrackingViewModel) : () -> Unit {
    override operator fun invoke() = invokeClickProductReplacementLabel()

    fun invokeClickProductReplacementLabel() = model.navigateToOrderDetails()
}
