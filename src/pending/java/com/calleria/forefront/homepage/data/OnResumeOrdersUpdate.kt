package com.calleria.forefront.homepage.data

import order.OngoingOrder
import checkout.orders.OngoingOrdersMapper
import com.calleria.utils.model.Resource as Result

// Handles the Ongoing Orders UI update onResume.
class OnResumeOrdersUpdate(
    private val holder: HomepageDataHolder
) {
    /**
     * Sets the order state synchronously through value, so the caller must be on the main thread,
     * while the count goes through postValue.
     */
    suspend operator fun invoke(orders: List<OngoingOrder>) {
        holder.recentOngoingOrderState.value =
            Result.Success(OngoingOrdersMapper.toOngoingOrders(orders))

        // An empty list posts zero.
        holder.subcategoryCount.postValue(orders.size)
    }
}
