/*
 * Holds one order status decoded by kotlinx.serialization, with SerialName mapping the snake_case
 * JSON keys onto camelCase properties.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit JSON nulls decode; timestamps and dates stay raw strings
 * that are left unparsed here.
 */
@Serializable
data class OrderStatusDto(
    val id: Int?,
    val name: String?,
    val sort: Int?,
    @SerialName("is_default") val isDefault: Boolean?,
    @SerialName("available_to_driver") val availableToDriver: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("updated_at") val updatedAt: String?,
    val label: String?,
    val message: String?,
    @SerialName("group_id") val groupId: Int?,
    val from: String?,
    @SerialName("created_date") val createdDate: String?,
    @SerialName("created_time") val createdTime: String?,
)
