/*
 * Holds one order's tracking status decoded with kotlinx.serialization, mapping snake_case JSON
 * keys onto properties; every field is nullable, so a JSON null is accepted for any of them.
 */
package order.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.ongoing.OrderTrackingStatusDto")
data class OrderTrackingStatusDto(
    @SerialName("order_status_id")
    val orderStatusId: Int?,
    val status: String?,
    @SerialName("order_tracking_status")
    val orderTrackingStatus: String?,
    val eta: String?,
    @SerialName("eta_date")
    val etaDate: String?,
)
