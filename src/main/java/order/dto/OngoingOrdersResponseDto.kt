/*
 * Decodes a response envelope whose data, status and message may each be null or missing.
 */
package order.dto

import kotlinx.serialization.Serializable

@Serializable
data class OngoingOrdersResponseDto(
    val data: OngoingOrderDataDto?,
    val status: String?,
    val message: String?
)
