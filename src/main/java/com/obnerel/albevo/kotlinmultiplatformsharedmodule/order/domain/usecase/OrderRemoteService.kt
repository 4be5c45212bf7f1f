/*
 * Declares suspending remote calls keyed by an integer order id: fetching order, receipt and
 * tracking data and checking cancellability, with fetchOrderResult returning its package wrapped
 * in a Result.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

import app.cart.model.OrderInformation2
import app.cart.model.OrderPackage
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult

interface OrderRemoteService {
    suspend fun fetchOrder(orderId: Int): RefundResult
    suspend fun isCancellable(orderId: Int): Boolean
    suspend fun fetchReceipt(orderId: Int): RefundTipsResult
    suspend fun fetchOrderResult(orderId: Int): Result<OrderPackage>
    suspend fun getOrderTracking(orderId: Int, refresh: Boolean): OrderInformation2
}
