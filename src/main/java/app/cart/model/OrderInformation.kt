/*
 * Holds one order's full snapshot: the merchant, driver, address, items, payments, refund data and
 * status history. It also derives display flags from orderStatus, isSelfPickup and the next-day
 * and TaldeTec booleans. These flags are body properties, computed once when the object is built.
 * Kotlin leaves them out of equals, hashCode and toString, and copy() recomputes them from the new
 * constructor values.
 */
package app.cart.model

import checkout.order.PositiveMoment
import checkout.order.StatusTexts
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.calleria.domain.entity.OrderStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.TipsRefundState

/**
 * The Merchant and PaymentMethod fields are the sibling model types, so an order carries one
 * merchant and exactly one payment method.
 */
data class OrderInformation(
    val orderId: Int,
    val orderStatus: OrderStatus,
    val isScheduled: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val minEta: String?,
    val maxEta: String?,
    val allowCancel: Boolean,
    val promoCode: String?,
    val merchant: Merchant,
    val driverInfo: DriverInfo?,
    val address: SavedAddress?,
    val orderItems: List<Product2>,
    val bundleItems: List<BundleDetails>,
    val paymentItems: List<Payment>,
    val paidTotal: String,
    val isRefundableToCard: Boolean,
    val driverTipsRefundState: TipsRefundState,
    val paymentMethod: PaymentMethod,
    val refundInfo: RefundInfo,
    val orderStatusDetails: List<StatusDetails>,
    val statusTexts: StatusTexts?,
    val positiveMoment: PositiveMoment?,
    val stockOutDateTime: Long,
    val showStockOutLabel: Boolean,
    val isNextDayDelivery: Boolean,
    val charityAmount: Double?,
    val carDetails: CarDetails?,
    val isTaldeTecNotified: Boolean,
    val groupOrderMemberDetails: List<GroupOrderMemberDetail>,
) {
    /**
     * Only the three CANCELED variants count here; DECLINED is not treated as cancelled.
     */
    val cancelledStatus = orderStatus == OrderStatus.CANCELED || orderStatus == OrderStatus.CANCELED_BY_CUSTOMER || orderStatus == OrderStatus.CANCELED_BY_MERCHANT
    /**
     * Despite the name, this is true only for self-pickup orders in one of these three statuses.
     */
    val activeDelivery = isSelfPickup && (orderStatus == OrderStatus.PICKING_UP_ORDER || orderStatus == OrderStatus.ORDER_READY || orderStatus == OrderStatus.DELIVERING)
    /**
     * The order stays in this state until isTaldeTecNotified is set or the status stops reporting
     * isInProgress.
     */
    val taldeTecInProgress = isTaldeTec && !isTaldeTecNotified && orderStatus.isInProgress
    /**
     * The cut-off on the status id depends on fulfilment: 4 for self-pickup, 7 otherwise. For
     * example, a status with id 5 is early for a delivery order but not for a self-pickup order.
     */
    val earlyStage = (isSelfPickup && orderStatus.id < 4) || (!isSelfPickup && orderStatus.id < 7)

    // Next-day orders count as finalized only once they are out for delivery or closed
    val finalizedStatus = if (isNextDayDelivery) {
        // This when has no else branch, so it must name every OrderStatus value. A new status will
        // not compile until it is added to one of the two lists.
        when (orderStatus) {
            // These statuses come before the order leaves for delivery, so a next-day order in any
            // of them is not finalized.
            OrderStatus.NEW_ORDER,
            OrderStatus.ORDER_ACCEPTED,
            OrderStatus.PREPARING_ORDER,
            OrderStatus.ORDER_READY,
            OrderStatus.PICKING_UP_ORDER -> false

            // PENDING_PAYMENT and DECLINED count as finalized together with the delivering and
            // closed statuses. Orders that are not next-day are always finalized.
            OrderStatus.CANCELED,
            OrderStatus.CANCELED_BY_MERCHANT,
            OrderStatus.CANCELED_BY_CUSTOMER,
            OrderStatus.DECLINED,
            OrderStatus.PENDING_PAYMENT,
            OrderStatus.DELIVERING,
            OrderStatus.DELIVERED,
            OrderStatus.FINISHED -> true
        }
    } else true
}
