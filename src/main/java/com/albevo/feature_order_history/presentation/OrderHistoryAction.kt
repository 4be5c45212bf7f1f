/*
 * Closed set of actions, sealed so a when over them can be exhaustive; each carries the cart type,
 * order id or order object it applies to.
 */
package com.albevo.feature_order_history.presentation

import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.albevo.order.domain.entity.SnoosendOrderDetail
import orders.Order

sealed interface OrderHistoryAction {
    class CartTypeChanged(val cartType: CartType) : OrderHistoryAction
    class OrderIdSelected(val orderId: Int) : OrderHistoryAction
    class OrderDetailsOpened(val order: Order) : OrderHistoryAction

    class OrderReordered(val order: Order) : OrderHistoryAction

    /**
     * Unlike the other order actions, this one takes a SnoosendOrderDetail rather than an Order.
     */
    class SnoosendOrderOpened(val order: SnoosendOrderDetail) : OrderHistoryAction
    class OrderRated(val order: Order) : OrderHistoryAction
    class OrderTrackingOpened(val order: Order) : OrderHistoryAction

}
