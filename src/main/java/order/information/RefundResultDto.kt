/*
 * Holds the result of a refund request for kotlinx.serialization, mapping each property to its
 * snake_case key.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only success is non-nullable, so a null success value fails decoding while the other fields
 * accept null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.RefundResultDto")
data class RefundResultDto(
    @SerialName("requested_date") val requestedDate: String?,
    @SerialName("refund_title") val refundTitle: String?,
    @SerialName("refund_subtitle") val refundSubtitle: String?,
    @SerialName("status") val status: Int?,
    @SerialName("success") val success: Boolean,
    @SerialName("message") val message: String?
)
