/*
 * Pushes the latest ongoing orders into the holder: the converted list as a Success result, and
 * the order count into subcategoryCount.
 */
package com.calleria.forefront.homepage.data

import order.OngoingOrder
import checkout.orders.toOngoingOrders
import app.result2.Result2 as Result

// Handles the Ongoing Orders UI update onResume.
class OnResumeOrdersUpdate(
    private val holder: HomepageDataHolder
) {
    suspend operator fun invoke(orders: List<OngoingOrder>) {
        holder.recentOngoingOrderState.value =
            Result.Success(orders.toOngoingOrders())

        // The count comes from the input list, before toOngoingOrders converts it.
        holder.subcategoryCount.postValue(orders.size)
    }
}
