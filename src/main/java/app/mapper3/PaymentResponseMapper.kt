/*
 * Turns an order-add response into a ThreeDSRequest. The success flag sets enabled, the order's
 * payment id fills limit and the payment URL goes to reference. The 3-D Secure verification data
 * picks the type, and a failed response is mapped to an error value through the injected
 * ProductStatusMapper.
 */
package app.mapper3

import app.order.dto.NonNullString
import app.order.dto.OrderResponseDto
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import order.ThreeDSRequest

class PaymentResponseMapper(private val errorMapper: ProductStatusMapper) {

    private fun mapErrorResponse(response: OrderResponseDto): NonNullString? {
        // Only an explicit false produces an error value; a null success gives null here, although
        // enabled is also false for it.
        return if (response.success == false) errorMapper.toProductStatus(
            response.errorType,
            response.message
        ) else null
    }

    /**
     * A missing payment id is logged to Crashlytics and replaced by 0, so mapping continues.
     */
    private fun getOrderId(response: OrderResponseDto) = response.order?.paymentId ?: run {
        FirebaseCrashlytics.getInstance().log("order.id is null in api/v3/order_add")
        0
    }

    private fun mapThreeDSType(response: OrderResponseDto): ThreeDSType? {
        val verification = response.order?.threeDsVerification
        val url = verification?.verificationURL
        val html = verification?.verificationHTML
        // A URL wins over HTML when both are present; with neither, the type is null.
        return when {
            url != null -> ThreeDSType.ByUrl(url)
            html != null -> ThreeDSType.ByHTML(html)
            else -> null
        }
    }

    fun toPaymentResponse(response: OrderResponseDto) = ThreeDSRequest(
        enabled = response.success == true,
        limit = getOrderId(response),
        reference = response.order?.paymentUrl,
        type = mapThreeDSType(response),
        config = mapErrorResponse(response)
    )
}
