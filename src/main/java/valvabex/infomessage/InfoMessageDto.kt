/*
 * Serializable info message; message_type is read into messageType, while message stays a raw
 * JsonElement, so its structure is not fixed here.
 */
package valvabex.infomessage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.infoMessage.InfoMessageDto")
data class InfoMessageDto (
    @SerialName("message_type")
    val messageType: Int?,
    val message: JsonElement?,
)
