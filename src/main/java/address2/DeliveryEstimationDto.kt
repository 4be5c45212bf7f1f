/*
 * Holds a delivery price and timing estimate, mapping each snake_case key to a property. Every
 * property is nullable, so a key sent as null decodes to null. None has a default, though, so with
 * default Json settings each key must still be present.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.DeliveryEstimationDto")
data class DeliveryEstimationDto(
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("discounted_price")
    val discountedPrice: Double?,
    @SerialName("is_discount_applied")
    val isDiscountApplied: Boolean?,
    @SerialName("estimated_drop_off_time")
    val estimationDropOffTime: String?,
    @SerialName("estimated_pickup_time")
    val estimationPickupTime: String?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("item_tags")
    val itemTags: List<String>?,
    @SerialName("promocode")
    val promoCode: String?,
    @SerialName("order_tips")
    val orderTips: EstimationTipsDto?,
    @SerialName("formatted_estimated_pickup_time")
    val formattedEstimatedPickupTime: String?,
    @SerialName("formatted_estimated_drop_off_time")
    val formattedEstimatedDropOffTime: String?,
    @SerialName("estimated_polyline")
    val estimatedPolyline: String?
)
