/*
 * Fetches a cart estimation from the repository using the values fixed at construction and emits
 * it as CartResult.Success; failures from fetching or emitting propagate to the caller.
 */
package com.obnerel.albevo.core.cart.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.flow.FlowCollector

internal class SingleCartRepositoryImplEstimationStage(
    private val repository: SingleCartRepositoryImpl,
    private val quantity: Int,
    private val deliveryType: DeliveryType,
    private val scheduled: Boolean,
    private val collector: FlowCollector<CartResult>,
) {
    suspend fun run() {
        // quantity goes in as addressId and scheduled as isAsapRequested; no raw request is sent.
        val estimation = repository.getCartEstimation(
            addressId = quantity,
            type = deliveryType,
            rawRequest = null,
            isAsapRequested = scheduled,
        )
        collector.emit(CartResult.Success(estimation))
    }
}
