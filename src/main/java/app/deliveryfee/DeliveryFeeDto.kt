/*
 * Models the delivery fee payload read through kotlinx.serialization, and every field accepts
 * null.
 */
package app.deliveryfee

import app.data.dto.StyledTextDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName annotations bind three properties to their snake_case wire keys.
 */
@Serializable
data class DeliveryFeeDto(
    val message: List<StyledTextDto>?,
    @SerialName("progress_percent") val progressPercent: Int?,
    @SerialName("price_ranges") val priceRanges: List<DeliveryFeePriceRangeDto>?,
    @SerialName("dynamic_delivery_fee_message") val ddfMessage: String?
)
