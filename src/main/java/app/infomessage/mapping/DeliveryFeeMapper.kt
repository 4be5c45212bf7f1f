/*
 * Decodes a delivery-fee info message into a DeliveryFeeDto and passes it to the injected
 * ProgressMessageMapper, whose result becomes the fee of the DeliveryFeeInfoMessage.
 */
package app.infomessage.mapping

import app.deliveryfee.DeliveryFeeDto
import app.delivery.messages.DeliveryFeeInfoMessage
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import message.mapping.ProgressMessageMapper

class DeliveryFeeMapper(
    private val json: Json,
    private val deliveryFeeMapper: ProgressMessageMapper,
) : MessageMapper {

    override fun map(messageJson: JsonElement): DeliveryFeeInfoMessage {
        val dto = json.decodeFromJsonElement<DeliveryFeeDto>(messageJson)

        val message = deliveryFeeMapper.map(dto)

        // When the progress mapper returns null, mapping fails with a MappingException naming
        // "message" rather than producing a message without a fee.
        return DeliveryFeeInfoMessage(
            deliveryFee = message ?: throw MappingException(dto.toString(), "message"),
        )
    }
}
