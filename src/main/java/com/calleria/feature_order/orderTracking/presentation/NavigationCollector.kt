/*
 * Hands each tracking event to the fragment's navigation renderer inside a coroutine.
 */
package com.calleria.feature_order.orderTracking.presentation

internal class NavigationCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend operator fun invoke(event: OrderTrackingEvent) {
        fragment.renderNavigation(event)
    }
}
