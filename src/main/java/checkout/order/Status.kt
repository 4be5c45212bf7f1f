/*
 * Groups an order's status with its display texts and arrival estimates, and every field is
 * nullable.
 */
package checkout.order

import com.calleria.domain.entity.OrderStatus

data class Status(
    val orderStatus: OrderStatus?,
    val statusText: String?,
    val orderTrackingStatus: String?,
    val additionalText: String?,
    val eta: String?,
    val etaDate: String?
)
