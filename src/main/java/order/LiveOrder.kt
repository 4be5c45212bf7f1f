/*
 * Immutable snapshot of an active order's status, ETA text and merchant display details.
 */
package order

import com.calleria.domain.entity.OrderStatus

data class LiveOrder(
    val status: OrderStatus,
    val etaText: String,
    val orderStatusName: String,
    val isSelfPickup: Boolean,
    val merchantName: String,
    val brandName: String,
    val merchantImageUrl: String,
    val isFood: Boolean,
)
