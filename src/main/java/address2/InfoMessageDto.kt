/*
 * Serializable message pairing a numeric message type with nested InfoMessageTextDto text; both
 * may be null.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InfoMessageDto(
    @SerialName("message_type") val messageType: Int?,
    @SerialName("message") val message: InfoMessageTextDto?
)
