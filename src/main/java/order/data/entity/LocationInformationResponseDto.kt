/*
 * Serializable reply holding a success flag and a message, both nullable.
 */
package order.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class LocationInformationResponseDto(
    val success: Boolean?,
    val message: String?
)
