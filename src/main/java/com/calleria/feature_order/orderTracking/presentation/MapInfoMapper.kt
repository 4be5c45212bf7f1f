/*
 * Turns an OrderInformation into MapInfo. It decides from the order status and the merchant's
 * courier type whether the driver's position is exposed.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.calleria.core.merchant.entity.CourierType
import com.calleria.domain.entity.OrderStatus
import com.albevo.order.domain.entity.OrderInformation

class MapInfoMapper {
    fun toMapInfo(order: OrderInformation) = with(order) {
        // Delivered, finished, canceled, declined and pending-payment orders hide the driver. Any
        // other status shows it unless the courier type is MERCHANT.
        val showDriver = when (orderStatus) {
            OrderStatus.DELIVERED,
            OrderStatus.FINISHED,
            OrderStatus.CANCELED,
            OrderStatus.CANCELED_BY_MERCHANT,
            OrderStatus.CANCELED_BY_CUSTOMER,
            OrderStatus.DECLINED,
            OrderStatus.PENDING_PAYMENT -> false

            else -> {
                merchant.courierType != CourierType.MERCHANT
            }
        }

        MapInfo(
            merchantPosition = merchant.locationModel,
            driverPosition = if (showDriver) driverInfo?.locationModel else null,
            deliveryPoint = address?.locationModel,
            courierType = merchant.courierType
        )
    }
}
