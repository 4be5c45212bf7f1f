/*
 * Serializable payment details for an order, with nested property entries and refund info, where
 * SerialName maps each snake_case JSON key to a camelCase property and every field is nullable.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetailsDto(
    val properties: List<PaymentDetailsPropertyDto>?,
    @SerialName("paid_total_price") val paidTotalPrice: String?,
    @SerialName("is_refundable_to_card") val isRefundableToCard: Boolean?,
    @SerialName("driver_tips_refund_state") val driverTipsRefundState: String?,
    @SerialName("payment_method") val paymentMethod: Int?,
    @SerialName("payment_method_additional_info") val paymentMethodInfo: String?,
    @SerialName("refund_info") val refundInfo: RefundInfoDto?
)
