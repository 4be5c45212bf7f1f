/*
 * Defines the suspend data calls for a single order, each keyed by its integer id.
 */
package com.albevo.orderinfo.domain

import com.albevo.order.domain.entity.OrderInformation
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import order.ui.item.OrderHeaderData

interface OrderInformationRepository2 {
    suspend fun getOrderInformation(orderId: Int): OrderInformation
    /**
     * Only this call wraps its value in Result, so callers must check for failure before reading
     * the OrderHeaderData.
     */
    suspend fun getSnoosendOrderInfo(orderId: Int): Result<OrderHeaderData>
    suspend fun getOrderStatus(orderId: Int): RefundResult
    suspend fun getRefundInfo(orderId: Int): RefundTipsResult
}
