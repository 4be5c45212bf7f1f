/*
 * Wraps a callback so that ongoing-order results, with possibly null orders, can be handed over
 * through a suspend invoke call.
 */
package com.calleria.forefront.homepage.presentation

import app.result2.Result2 as Resource
import checkout.orders.OngoingOrders

class RecentOngoingOrdersObserver(
    private val onResult: (Resource<out OngoingOrders?>) -> Unit
) {

    suspend operator fun invoke(result: Resource<out OngoingOrders?>) = onResult(result)
}
