/*
 * Serializable holder for a single nullable text, read from the JSON key text.
 */
package valvabex.infomessage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.infoMessage.TextMessageDto")
data class TextMessageDto(
    val text: String?
)
