/*
 * Pays a delivery tip for an order: paySelsaNia wraps its arguments in a
 * RequestDeliveryTipsRequest, sends it through the injected SelsaNiaApi, and passes the returned
 * DTO to the injected mapper. The mapper's output is what the caller receives as ChatLaunchParams.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data

import app.chat.model.ChatLaunchParams
import app.payment.tips.OrderRepository2
import app.selsania.dto.RequestDeliveryTipsRequest
import app.orderquery.PagedOrderQuery as SelsaNiaRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.network.SelsaNiaApi

class SelsaNiaRepositoryImpl(
    private val selsaNiaApi: SelsaNiaApi,
    private val paySelsaNiaMapper: OrderRepository2
) : SelsaNiaRepository {
    override suspend fun paySelsaNia(
        orderId: Int,
        tipAmount: Int,
        cardId: Int?,
        cardToken: String?,
        gatewayToken: String
    ): ChatLaunchParams {
        val result = selsaNiaApi.payDeliveryTips(
            request = RequestDeliveryTipsRequest(
                orderId = orderId,
                tipAmount = tipAmount,
                cardId = cardId,
                gatewayToken = cardToken,
                paymentMethod = gatewayToken
            )
        )
        // Mapping runs only after the network call returns, so an exception from the API skips it
        // and reaches the caller.
        return paySelsaNiaMapper.map(result)

    }
}
