package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a payload that omits a key or sends null still decodes; callers must
 * handle each value being absent. SerialName maps the snake_case wire keys, and taldetec_notified
 * becomes isTaldeTecNotified.
 */
@Serializable
data class OngoingOrderDto(
    val id: Int?,
    @SerialName("order_hash")
    val orderHash: String?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("branch_name")
    val branchName: String?,
    @SerialName("merchant_image_url")
    val merchantImageUrl: String?,
    @SerialName("is_snoosend")
    val isSnoosend: Boolean?,
    @SerialName("is_food")
    val isFood: Boolean?,
    @SerialName("is_self_pickup")
    val isSelfPickup: Boolean?,
    @SerialName("delivery_type")
    val deliveryType: Int?,
    @SerialName("taldetec_notified")
    val isTaldeTecNotified: Boolean?,
    @SerialName("order_tracking_status")
    val orderTrackingStatus: OrderTrackingStatusDto?
)
