/*
 * Turns a PaySelsaNiaDto into ChatLaunchParams and hands the nested 3-DS block to ProductMapper.
 */
package app.payment.tips

import app.chat.model.ChatLaunchParams
import app.selsania.dto.PaySelsaNiaDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException

class OrderRepository2(
    private val threeDsVerificationMapper: ProductMapper,
) {
    /**
     * Only success is required: a null data or a null success throws MappingException carrying the
     * DTO's text, while message, transaction id and url may stay null.
     */
    fun map(paySelsaNiaDto: PaySelsaNiaDto): ChatLaunchParams =
        ChatLaunchParams(
            paySelsaNiaDto.data?.success
                ?: throw MappingException(
                    paySelsaNiaDto.toString(),
                    "success"
                ),
            paySelsaNiaDto.data?.message,
            paySelsaNiaDto.data?.transactionId,
            url = paySelsaNiaDto.data?.url,
            threeDsVerificationMapper.map(
                paySelsaNiaDto.data?.threeDsVerification
            ),
        )
}
