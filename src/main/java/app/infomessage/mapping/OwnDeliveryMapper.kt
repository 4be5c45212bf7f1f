/*
 * Decodes an own-delivery info message body through TextMessageDto and wraps its text in an
 * OwnDeliveryInfoMessage.
 */
package app.infomessage.mapping

import app.delivery.messages.OwnDeliveryInfoMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import valvabex.infomessage.TextMessageDto

class OwnDeliveryMapper(
    private val json: Json,
) : MessageMapper {

    override fun map(messageJson: JsonElement): OwnDeliveryInfoMessage {
        val dto = json.decodeFromJsonElement<TextMessageDto>(messageJson)

        // A null text, or one that nullIfBlank turns into null, throws a MappingException naming
        // "text" with the DTO as context.
        return OwnDeliveryInfoMessage(
            text = dto.text?.nullIfBlank() ?: throw MappingException(dto.toString(), "text"),
        )
    }
}
