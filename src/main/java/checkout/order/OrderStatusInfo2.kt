package checkout.order

import com.calleria.domain.entity.OrderStatus

/**
 * Status block of an order in the order history. orderStatus is null when the server sends an
 * unknown or no status id; the texts are shown as the server sends them.
 */
data class OrderStatusInfo2(
    val orderStatus: OrderStatus?,
    val statusText: String?,
    val orderTrackingStatus: String?,
    val additionalText: String?,
    val eta: String?,
    val etaDate: String?,
)
