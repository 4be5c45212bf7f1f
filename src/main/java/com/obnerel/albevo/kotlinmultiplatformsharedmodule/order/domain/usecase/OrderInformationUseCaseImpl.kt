/*
 * Forwards each order query straight to OrderInformationRepository, passing arguments unchanged
 * and returning its result as is, with no caching, mapping or error handling of its own. All five
 * methods suspend, so callers need a coroutine.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

import app.cart.model.OrderInformation2
import app.cart.model.OrderPackage
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository.OrderInformationRepository

class OrderInformationUseCaseImpl(private val orderRepository: OrderInformationRepository):OrderRemoteService {

    override suspend fun fetchOrder(orderId: Int): RefundResult {
       return orderRepository.fetchOrder(orderId)
    }

    override suspend fun isCancellable(orderId: Int): Boolean {
        return orderRepository.isCancellable(orderId)
    }

    override suspend fun fetchReceipt(orderId: Int): RefundTipsResult {
       return orderRepository.fetchReceipt(orderId)
    }

    override suspend fun fetchOrderResult(orderId: Int): Result<OrderPackage> {
        // This is the only method that calls a repository method with a different name; any
        // failure arrives inside the Result.
        return orderRepository.getSnoosendOrderInfo(orderId)
    }

    override suspend fun getOrderTracking(
        orderId: Int,
        refresh: Boolean
    ): OrderInformation2 {
        // The refresh flag is passed through untouched, so its effect is up to the repository.
        return orderRepository.getOrderTracking(orderId, refresh)
    }

}
