/*
 * Serializable record of one order log entry; every property is nullable, so a JSON null in any
 * field decodes to null.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderLogDto(
    val id: Int?,
    @SerialName("order_id") val orderId: Int?,
    @SerialName("order_status_id") val orderStatusId: Int?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("user_id") val userId: Int?,
    @SerialName("user_type") val userType: Int?,
    val notes: String?,
    @SerialName("created_date") val createdDate: String?,
    @SerialName("created_time") val createdTime: String?,
    val from: String?,
    val message: String?
)
