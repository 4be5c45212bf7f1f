/*
 * Converts the checkout.order ongoing order types into the app's order.OngoingOrder. toOrder
 * copies the order's fields one to one and hands the nested tracking status to toOrderStatusInfo.
 * That method resolves the status id against OrderStatus and copies the text, ETA and tracking
 * fields unchanged.
 */
package app.order.mapper

import checkout.order.OngoingOrder as KmmOngoingOrder
import checkout.order.OngoingOrderTrackingStatus as KmmOngoingOrderTrackingStatus
import com.calleria.domain.entity.OrderStatus
import order.OngoingOrder

class KmmOrderMapper {

    fun toOrderStatusInfo(kmmStatus: KmmOngoingOrderTrackingStatus): OngoingOrder.OrderTrackingStatus {
        // Picks the first OrderStatus entry whose id equals the source id. An id that matches no
        // entry leaves orderStatus null instead of throwing.
        val orderStatusType = OrderStatus.entries.firstOrNull { orderStatus ->
            kmmStatus.orderStatus?.id == orderStatus.id
        }
        return OngoingOrder.OrderTrackingStatus(
            orderStatus = orderStatusType,
            statusText = kmmStatus.statusText,
            orderTrackingStatus = kmmStatus.orderTrackingStatus,
            eta = kmmStatus.eta,
            etaDate = kmmStatus.etaDate
        )
    }

    fun toOrder(kmmOrder: KmmOngoingOrder): OngoingOrder {
        return OngoingOrder(
            id = kmmOrder.id,
            orderHash = kmmOrder.orderHash,
            merchantId = kmmOrder.merchantId,
            branchName = kmmOrder.branchName,
            merchantImageUrl = kmmOrder.merchantImageUrl,
            isSnoosend = kmmOrder.isSnoosend,
            isFood = kmmOrder.isFood,
            isSelfPickup = kmmOrder.isSelfPickup,
            isTaldeTec = kmmOrder.isTaldeTec,
            isTaldeTecNotified = kmmOrder.isTaldeTecNotified,
            orderTrackingStatus = toOrderStatusInfo(
                kmmStatus = kmmOrder.orderTrackingStatus
            )
        )
    }
}
