/*
 * Request body for a delivery estimate: two locations, a tariff, and an optional promo code and
 * schedule, serialized to snake_case keys.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so callers must pass every one, even when it is null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.DeliveryEstimationBody")
data class DeliveryEstimationBody(
    @SerialName("pick_up_location")
    val pickupLocation: LocationDto,
    @SerialName("dropoff_location")
    val dropOffLocation: LocationDto,
    @SerialName("tariff_id")
    val tariffId: Int,
    @SerialName("promocode")
    val promoCode: String?,
    @SerialName("scheduled_at")
    val scheduledAt: String?
)
