package checkout.order

import com.calleria.domain.entity.OrderStatus
import kotlinx.datetime.Instant

/**
 * Both prices are kept side by side with isDiscountApplied. Delivered and cancelled times are
 * non-null and typed Instant, while other times stay as strings.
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
    val deliveredAt: Instant,
    val cancelledAt: Instant,
    val pickupTime: String,
    val dropOffTime: String,
    val orderStatus: OrderStatus,
    val price: Double,
    val discountedPrice: Double,
    val isDiscountApplied: Boolean,
)
