/*
 * Supplies a collector that, for each cart summary, publishes its items to _cartItemsFlow and then
 * calls cart.refresh().
 */
package com.albevo.feature_merchants_map.presentation

import app.cart.SingleCartSummary
import kotlinx.coroutines.flow.FlowCollector

internal inline fun EvviNoViewModel.stateCollector(): FlowCollector<SingleCartSummary> {
    return FlowCollector {
        _cartItemsFlow.value = it.items
        cart.refresh()
    }
}
