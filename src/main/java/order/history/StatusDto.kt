/*
 * Decodes an order status record from snake_case JSON keys into nullable camelCase properties.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * eta and etaDate stay raw strings, and nothing here parses them as dates.
 */
@Serializable
data class StatusDto(
    @SerialName("order_status_id") val orderStatusId: Int?,
    @SerialName("status") val status: String?,
    @SerialName("order_tracking_status") val orderTrackingStatus: String?,
    @SerialName("additional_text") val additionalText: String?,
    @SerialName("eta") val eta: String?,
    @SerialName("eta_date") val etaDate: String?,
)
