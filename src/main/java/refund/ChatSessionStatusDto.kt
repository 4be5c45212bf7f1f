/*
 * Serializable DTO saying whether a chat session is active; the flag may be null.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.ChatSessionStatusDto")
data class ChatSessionStatusDto(
    @SerialName("is_active") val isActive: Boolean?
)
