/*
 * Picks a per-type MessageMapper from the DTO's message type and runs it on the raw message JSON.
 * Unknown types, missing fields and any failure inside a mapper all turn into a null result, and
 * only failures are logged.
 */
package app.infomessage.mapping

import app.delivery.messages.AddressInfo
import app.core.logging.Logger2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.infoMessage.InfoMessageType
import valvabex.infomessage.InfoMessageDto

class InfoMessageMapper(
    private val ownDeliveryMapper: OwnDeliveryMapper,
    private val freeDeliveryMapper: FreeDeliveryMapper,
    private val deliveryFeeMapper: DeliveryFeeMapper,
    private val scheduledDeliveryMapper: ScheduledDeliveryMapper,
    private val ddfLimitReachedMapper: DdfLimitReachedMapper,
) {

    /**
     * The when has no else branch, so every InfoMessageType constant must have a mapper here for
     * the code to compile.
     */
    private fun mapperFor(type: InfoMessageType): MessageMapper = when (type) {
        InfoMessageType.OWN_DELIVERY -> ownDeliveryMapper
        InfoMessageType.FREE_DELIVERY -> freeDeliveryMapper
        InfoMessageType.DELIVERY_FEE -> deliveryFeeMapper
        InfoMessageType.SCHEDULED_DELIVERY -> scheduledDeliveryMapper
        InfoMessageType.DDF_LIMIT_REACHED -> ddfLimitReachedMapper
    }

    // Unknown types yield null; malformed messages are logged and yield null.
    fun map(dto: InfoMessageDto): AddressInfo? = try {
        // Throwing here, instead of returning null, lets the catch below log the missing type.
        val messageType = dto.messageType ?: throw MappingException(dto.toString(), "message_type")

        // fromApiValue returning null skips the let, so an unrecognised type gives null without
        // reaching the logger.
        InfoMessageType.fromApiValue(messageType)?.let { type ->
            val message = dto.message ?: throw MappingException(dto.toString(), "message")
            mapperFor(type).map(message)
        }
    } catch (e: Exception) {
        Logger2.log(e)
        null
    }
}
