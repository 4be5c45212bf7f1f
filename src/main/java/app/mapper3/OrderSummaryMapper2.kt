/*
 * Maps an OngoingOrderDto into OngoingOrder. Only id and isSnoosend are required, and each throws
 * MappingException when absent. The other booleans default to false, branchName defaults to an
 * empty string, and the remaining values pass through.
 */
package app.mapper3

import app.order.dto.OngoingOrderDto
import com.calleria.domain.entity.OrderStatus
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import order.OngoingOrder

class OrderSummaryMapper2 {

    /**
     * isTaldeTec compares the raw deliveryType with DeliveryType.DRIVE_THRU.value, so any other or
     * missing type gives false. A tracking orderStatusId that matches no OrderStatus entry leaves
     * orderStatus null instead of failing.
     */
    fun toOrderSummary(from: OngoingOrderDto): OngoingOrder {
        return OngoingOrder(
            id = from.id?: run{
                throw MappingException(from.toString(), "id")
            },
            orderHash = from.orderHash,
            merchantId = from.merchantId,
            branchName = from.branchName ?: "",
            merchantImageUrl = from.merchantImageUrl,
            isSnoosend = from.isSnoosend ?: throw MappingException(from.toString(), "is_snoosend"),
            isFood = from.isFood ?: false,
            isSelfPickup = from.isSelfPickup ?: false,
            isTaldeTec = from.deliveryType == DeliveryType.DRIVE_THRU.value,
            isTaldeTecNotified = from.isTaldeTecNotified ?: false,
            // Always built, with null fields when the tracking status is missing
            orderTrackingStatus = OngoingOrder.OrderTrackingStatus(
                orderStatus = from.orderTrackingStatus?.orderStatusId
                    ?.let { status -> OrderStatus.entries.find { it.id == status } },
                statusText = from.orderTrackingStatus?.status,
                eta = from.orderTrackingStatus?.eta,
                orderTrackingStatus = from.orderTrackingStatus?.orderTrackingStatus,
                etaDate = from.orderTrackingStatus?.etaDate
            )
        )
    }
}
