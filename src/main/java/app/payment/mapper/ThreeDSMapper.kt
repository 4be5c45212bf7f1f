/*
 * Maps 3-D Secure and payment response DTOs to domain types, choosing a verification URL over
 * inline HTML when both are present.
 */
package app.payment.mapper

import app.payment.model.BaseResponseMPGS
import app.payment.model.PayResponseDto
import app.payment.model.ThreeDSecureDto
import app.payment3.PaymentResult
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType

class ThreeDSMapper {

    fun toThreeDSType(
        threeDSecure: ThreeDSecureDto?
    ): ThreeDSType? {
        val url = threeDSecure?.verificationURL
        val html = threeDSecure?.verificationHTML
        return when {
            url != null -> ThreeDSType.ByUrl(url)
            html != null -> ThreeDSType.ByHTML(html)
            else -> null
        }
    }

    fun toPaymentResult(
        dto: BaseResponseMPGS<PayResponseDto>
    ): PaymentResult  {
        val payResponse = dto.result
        val threeDSecure = payResponse?.threeDSecure
        val ok = dto.error == 0

        val url = threeDSecure?.verificationURL
        val html = threeDSecure?.verificationHTML

        // 3-D Secure data is checked before the error code, so a response with error 1 and a
        // verificationURL still yields a challenge; Failure needs a nonzero error and no 3DS data,
        // and carries message as its redirectUrl.
        return when {
            url != null -> PaymentResult.ThreeDSChallenge(type = ThreeDSType.ByUrl(url))
            html != null -> PaymentResult.ThreeDSChallenge(type = ThreeDSType.ByHTML(html))
            ok == false -> PaymentResult.Failure(redirectUrl = dto.message)
            else -> PaymentResult.Success
        }
    }
}
