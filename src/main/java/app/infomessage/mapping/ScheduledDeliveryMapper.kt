/*
 * Turns the JSON body of a scheduled-delivery info message into a ScheduledDeliveryInfoMessage
 * carrying its text, decoded through TextMessageDto.
 */
package app.infomessage.mapping

import app.delivery.messages.ScheduledDeliveryInfoMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import valvabex.infomessage.TextMessageDto

class ScheduledDeliveryMapper(
    private val json: Json,
) : MessageMapper {

    override fun map(messageJson: JsonElement): ScheduledDeliveryInfoMessage {
        val dto = json.decodeFromJsonElement<TextMessageDto>(messageJson)

        // A null text, or one that nullIfBlank makes null, fails with a MappingException naming
        // "text", so InfoMessageMapper logs it and returns null.
        return ScheduledDeliveryInfoMessage(
            text = dto.text?.nullIfBlank() ?: throw MappingException(dto.toString(), "text"),
        )
    }
}
