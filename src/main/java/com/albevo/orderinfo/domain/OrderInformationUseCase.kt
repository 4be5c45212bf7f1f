/*
 * A thin use case that forwards each order lookup unchanged to OrderInformationRepository2, with
 * no caching, mapping or error handling.
 */
package com.albevo.orderinfo.domain

import com.albevo.order.domain.entity.OrderInformation

class OrderInformationUseCase(
    private val repository : OrderInformationRepository2
) {
    suspend fun getOrderInformation(orderId: Int): OrderInformation =
        repository.getOrderInformation(orderId)

    /**
     * The return type is inferred from the repository, so here it is Result of OrderHeaderData.
     */
    suspend fun getSnoosendOrderInfo(orderId: Int) =
        repository.getSnoosendOrderInfo(orderId)

    suspend fun getOrderStatus(orderId: Int) =
        repository.getOrderStatus(orderId)

    suspend fun getRefundInfo(orderId: Int) = repository.getRefundInfo(orderId)

}
