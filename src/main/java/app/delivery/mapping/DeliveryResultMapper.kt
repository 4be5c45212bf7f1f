/*
 * Turns a delivery response into at most one UI notice, or throws. A success response must carry
 * data, and its optional fields are tried in a fixed order. An error status becomes a
 * BackendException with the server message and code, and any other status becomes a
 * MappingException.
 */
package app.delivery.mapping

import app.item.model.UiNotice
import app.model2.BaseResponse
import app.calrara.CalraRaInfoDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import message.mapping.ProgressMessageMapper

class DeliveryResultMapper(
    private val deliveryFeeMapper: ProgressMessageMapper,
) {
    fun map(dto: BaseResponse<CalraRaInfoDto>): UiNotice? {
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(dto.toString(), "data")

                val freeDelivery = data.freeDelivery?.nullIfBlank()
                val fee = data.deliveryFee?.let { deliveryFeeMapper.map(it) }
                val ddfLimitReached = data.ddfLimitReached?.nullIfBlank()

                // Blank texts count as absent, so a blank freeDelivery with a fee present yields
                // the fee notice instead of the warning.
                when {
                    freeDelivery != null -> UiNotice.WarningMessage(freeDelivery)
                    fee != null -> UiNotice.DeliveryFeeNotice(fee)
                    ddfLimitReached != null -> UiNotice.Message(ddfLimitReached)
                    else -> null
                }
            }
            "ERROR" -> throw BackendException(dto.message, dto.error?.code)
            else -> throw MappingException(dto.toString(), "status")
        }
    }
}
