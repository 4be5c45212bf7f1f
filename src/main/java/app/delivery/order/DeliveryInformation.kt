/*
 * Holds a delivery's pricing, optional voucher, pickup and delivery times, merchant and item tags
 * as one immutable value.
 */
package app.delivery.order

import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import java.time.LocalDateTime

/**
 * The voucher and both formatted time strings may be null, while the raw times are required.
 */
data class DeliveryInformation(
    val totalPrice: Double,
    val discountPrice: Double,
    val isDiscountEnabled: Boolean,
    val deliveryVoucher: DeliveryVoucher?,
    val pickupTime: LocalDateTime,
    val deliveryTime: LocalDateTime,
    val merchantId: Int,
    val itemTags: List<String>,
    val formatedDeliveryTime: String?,
    val formatedPickUpTime: String?,
)
