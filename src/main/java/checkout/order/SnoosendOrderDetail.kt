package checkout.order

import com.calleria.domain.entity.OrderStatus
import kotlinx.datetime.LocalDateTime

/**
 * Both prices are kept side by side with isDiscountApplied. Delivered and cancelled times are
 * typed LocalDateTime, null until the order reaches that state, while other times stay as strings.
 */
data class SnoosendOrderDetail(
    val merchantId: Int,
    val snoosendName: String,
    val imageUrl: String,
    val orderId: Int,
    val orderHash: String,
    val pickupAddress: String,
    val dropOffAddress: String,
    val orderDescription: String,
    val createdAt: String,
    val deliveredAt: LocalDateTime?,
    val cancelledAt: LocalDateTime?,
    val pickupTime: String,
    val dropOffTime: String,
    val orderStatus: OrderStatus,
    val price: Double,
    val discountedPrice: Double,
    val isDiscountApplied: Boolean,
)

/** The name the order list items use for this class. */
typealias SnoosendOrderDetail2 = SnoosendOrderDetail
