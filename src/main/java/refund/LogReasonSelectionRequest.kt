/*
 * Serializable request recording a chosen contact reason for an order, with vertical and session
 * id; every field is nullable.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.LogReasonSelectionRequest")
data class LogReasonSelectionRequest(
    @SerialName("order_id") val orderId : Int?,
    @SerialName("reason_id") val reasonId : String?,
    @SerialName("vertical") val vertical: String?,
    @SerialName("session_id") val sessionId : String?
)
