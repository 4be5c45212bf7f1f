/*
 * Holds an order's tracking state: an OrderStatus plus status text and ETA strings, all of them
 * nullable.
 */
package checkout.order

import com.calleria.domain.entity.OrderStatus

data class OngoingOrderTrackingStatus(
    val orderStatus: OrderStatus?,
    val statusText: String?,
    val orderTrackingStatus: String?,
    val eta: String?,
    val etaDate: String?,
)
