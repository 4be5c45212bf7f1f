/*
 * Maps an order-status response to a LiveOrder. The response must carry data, and that data's
 * status id must equal the id of an OrderStatus entry. Other fields fall back to empty strings or
 * fixed booleans.
 */
package app.mapper3

import app.order.dto.OrderStatusDto
import app.order.dto.OrderStatusResponseDto
import com.calleria.domain.entity.OrderStatus
import com.calleria.utils.exceptions.MappingException
import order.LiveOrder

class OrderStatusMapper {

    private fun mapOrderStatusDetails(orderStatusDto: OrderStatusDto): LiveOrder {
        val orderStatusId = orderStatusDto.orderStatusId
        // A null id matches no entry, so it throws the same MappingException as an unknown id.
        val orderStatus = OrderStatus.entries.firstOrNull { orderStatusId != null && it.id == orderStatusId }
            ?: throw MappingException(
                targetString = orderStatusDto.toString(),
                field = "orderStatusId"
            )
        // isFood defaults to true when absent, while isSelfPickup defaults to false.
        return LiveOrder(
            status = orderStatus,
            etaText = orderStatusDto.etaText ?: "",
            orderStatusName = orderStatusDto.orderStatusName ?: "",
            isSelfPickup = orderStatusDto.isSelfPickup ?: false,
            merchantName = orderStatusDto.merchantName ?: "",
            brandName = orderStatusDto.brandName ?: "",
            merchantImageUrl = orderStatusDto.merchantImageUrl ?: "",
            isFood = orderStatusDto.isFood ?: true
        )
    }

    fun mapOrderResponse(orderResponse: OrderStatusResponseDto): LiveOrder {
        // Without data, a plain Exception with the response message is thrown, not a
        // MappingException.
        return orderResponse.data?.let { mapOrderStatusDetails(it) } ?: throw Exception(orderResponse.message)
    }
}
