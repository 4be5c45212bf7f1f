/*
 * Describes an in-progress order's identity, merchant and fulfilment flags, with a nested tracking
 * status.
 */
package order

import com.calleria.domain.entity.OrderStatus

data class OngoingOrder(
    val id: Int,
    val orderHash: String?,
    val merchantId: Int?,
    val branchName: String,
    val merchantImageUrl: String?,
    val isSnoosend: Boolean,
    val isFood: Boolean,
    val isSelfPickup: Boolean,
    val isTaldeTec: Boolean,
    val isTaldeTecNotified: Boolean,
    val orderTrackingStatus: OrderTrackingStatus
) {
    /**
     * Each field may be null independently, so any subset of status and ETA can be absent.
     */
    data class OrderTrackingStatus(
        val orderStatus: OrderStatus?,
        val statusText: String?,
        val orderTrackingStatus: String?,
        val eta: String?,
        val etaDate: String?
    )
}
