/*
 * Turns the JSON body of a DDF-limit-reached info message into a DDFLimitReachedInfoMessage
 * holding only its text.
 */
package app.infomessage.mapping

import app.delivery.messages.DDFLimitReachedInfoMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import valvabex.infomessage.TextMessageDto

class DdfLimitReachedMapper(
    private val json: Json
) : MessageMapper {

    override fun map(messageJson: JsonElement): DDFLimitReachedInfoMessage {
        val dto = json.decodeFromJsonElement<TextMessageDto>(messageJson)

        // A null text, or one that nullIfBlank turns into null, throws a MappingException naming
        // "text" with the decoded DTO as context.
        return DDFLimitReachedInfoMessage(
            text = dto.text?.nullIfBlank() ?: throw MappingException(dto.toString(), "text"),
        )
    }
}
