/*
 * Holds an order's payment details decoded by kotlinx.serialization, with each snake_case JSON key
 * mapped to a camelCase property. Every field is nullable and has no default, so any key may carry
 * null, but under default Json settings each key must still be present. Line items nest as
 * PaymentDetailsPropertyDto, and refund data nests as RefundInfoDto.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name fixes the descriptor name to this string, so moving or renaming the
 * class leaves it unchanged.
 */
@Serializable
@SerialName(value = "com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.PaymentDetailsDto")
data class PaymentDetailsDto(
    @SerialName(value = "properties")
    val properties: List<PaymentDetailsPropertyDto>?,
    @SerialName(value = "paid_total_price")
    val paidTotalPrice: String?,
    @SerialName(value = "is_refundable_to_card")
    val isRefundableToCard: Boolean?,
    @SerialName(value = "driver_tips_refund_state")
    val driverTipsRefundState: String?,
    @SerialName(value = "payment_method")
    val paymentMethod: Int?,
    @SerialName(value = "payment_method_additional_info")
    val paymentMethodInfo: String?,
    @SerialName(value = "refund_info")
    val refundInfo: RefundInfoDto?,
)
