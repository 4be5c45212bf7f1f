/*
 * Carries price, discount, timing, merchant, tag and tip details for a delivery. The formatted
 * times, voucher and polyline may be null.
 */
package ordering

data class DeliveryInformation(
    val totalPrice: Double,
    val discountPrice: Double,
    val isDiscountEnabled: Boolean,
    val deliveryVoucher: String?,
    val pickupTime: String,
    val deliveryTime: String,
    val merchantId: Int,
    val itemTags: List<String>,
    val orderTips: EstimationTips?,
    val formattedEstimatedPickupTime: String?,
    val formattedEstimatedDropOffTime: String?,
    val estimatedPolyline: String?
)
