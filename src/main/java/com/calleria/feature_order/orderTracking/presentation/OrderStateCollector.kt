/*
 * Forwards an order resource, carrying order information paired with a boolean flag, to the
 * fragment's order update.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.utils.model.Resource
import com.albevo.order.domain.entity.OrderInformation

internal class OrderStateCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend operator fun invoke(result: Resource<Pair<OrderInformation, Boolean>>) {
        fragment.updateOrder(result)
    }
}
