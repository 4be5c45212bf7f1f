/*
 * Forwards a time string to the fragment's time renderer from a coroutine.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class InfoMessageCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend operator fun invoke(time: String) {
        fragment.renderSeltaRiaTime(time)
    }
}
