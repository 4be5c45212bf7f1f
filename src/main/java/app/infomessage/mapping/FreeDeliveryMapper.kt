/*
 * Maps the JSON body of a free-delivery info message to a FreeDeliveryInfoMessage, decoding it
 * with the shared TextMessageDto shape.
 */
package app.infomessage.mapping

import app.delivery.messages.FreeDeliveryInfoMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import valvabex.infomessage.TextMessageDto

class FreeDeliveryMapper(
    private val json: Json,
) : MessageMapper {

    override fun map(messageJson: JsonElement): FreeDeliveryInfoMessage {
        val dto = json.decodeFromJsonElement<TextMessageDto>(messageJson)

        // A null text, or one that nullIfBlank turns into null, aborts with a MappingException
        // naming "text", carrying the DTO string.
        return FreeDeliveryInfoMessage(
            text = dto.text?.nullIfBlank() ?: throw MappingException(dto.toString(), "text"),
        )
    }
}
