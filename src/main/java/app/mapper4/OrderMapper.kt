/*
 * Flattens an ongoing order DTO into OngoingOrder, defaulting optional booleans to false and
 * wrapping the tracking fields in OngoingOrderTrackingStatus.
 */
package app.mapper4

import checkout.order.OngoingOrder
import checkout.order.OngoingOrderTrackingStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.calleria.domain.entity.OrderStatus
import order.dto.OngoingOrderDto

class OrderMapper {

    /**
     * Id and isSnoosend are required and throw MappingException naming the field; other nulls pass
     * through or take a default.
     */
    fun toOrder(from: OngoingOrderDto) = OngoingOrder(
        id = from.id?:throw MappingException(from.toString(),"id"),
        orderHash = from.orderHash,
        merchantId = from.merchantId,
        branchName = from.branchName?:"",
        merchantImageUrl = from.merchantImageUrl,
        isSnoosend = from.isSnoosend?:throw MappingException(from.toString(),"is_snoosend"),
        isFood = from.isFood ?: false,
        isSelfPickup = from.isSelfPickup?:false,
        isTaldeTec = from.deliveryType == DeliveryType.DRIVE_THRU.value,
        isTaldeTecNotified = from.isTaldeTecNotified ?: false,
        orderTrackingStatus = OngoingOrderTrackingStatus(
            orderStatus = from.orderTrackingStatus?.orderStatusId?.let { orderStatusId ->
                OrderStatus.entries.find { it.id == orderStatusId }
            },
            from.orderTrackingStatus?.status,
            from.orderTrackingStatus?.orderTrackingStatus,
            eta = from.orderTrackingStatus?.eta,
            etaDate = from.orderTrackingStatus?.etaDate
        )
    )
}
