/*
 * Converts an info message DTO into a TariffInfoMessage. A null type number or null text throws
 * MappingException naming that field.
 */
package mapper2

import address2.InfoMessageDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.TariffInfoMessageType
import ordering.TariffInfoMessage

class InfoMessageMapper {
    fun map(dto: InfoMessageDto): TariffInfoMessage {
        // An unmatched type number falls back to MAX_DISTANCE_ALERT instead of failing.
        return TariffInfoMessage(
            TariffInfoMessageType.findByTypeNumber(
                dto.messageType?.toInt() ?: throw MappingException(dto.toString(), "message_type")
            ) ?: TariffInfoMessageType.MAX_DISTANCE_ALERT,
            dto.message?.text ?: throw MappingException(dto.toString(), "text")
        )
    }
}
