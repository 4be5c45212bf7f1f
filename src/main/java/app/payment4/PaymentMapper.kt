/*
 * Turns a tips response into checkout payment options, delegating payment types and tips to their
 * mappers.
 */
package app.payment4

import checkout.CheckoutPaymentOptions
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import tips.dto.TipsDataDto

class PaymentMapper(
    private val paymentTypeMapper: PaymentTypeMapper,
    private val tipsMapper: TipsMapper
) {

    @Throws(MappingException::class)
    fun map(tipsDataDto: TipsDataDto): CheckoutPaymentOptions {
        return CheckoutPaymentOptions(
            allowedPaymentTypes = paymentTypeMapper.mapAllowedPaymentTypes(
                dto = tipsDataDto.paymentList ?: throw MappingException(
                    tipsDataDto.toString(),
                    PAYMENT_LIST_KEY
                ),
                paymentFlow = PaymentFlow.TIPS_AFTER_DELIVERY
            ),
            tipsResult = tipsMapper(tipsDto = tipsDataDto.tips ?: throw MappingException(
                tipsDataDto.toString(),
                TIPS_KEY
            ))
        )
    }

    private companion object {

        const val PAYMENT_LIST_KEY = "paymentList"
        const val TIPS_KEY = "tips"
    }
}
