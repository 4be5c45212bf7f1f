/*
 * Carries refund amounts and card-refund texts as a kotlinx.serialization class whose keys come
 * from each property's serial name.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json decoding needs every key present, even when its value
 * is null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.RefundInfoDto")
data class RefundInfoDto(
    @SerialName("refund_amounts") val refundAmounts: List<RefundAmountDto>,
    @SerialName("refund_to_card") val refundToCard: String?,
    @SerialName("refund_to_card_rule") val refundedToCardRule: String?,
    @SerialName("refund_confirmation_message_title") val refundedConfirmationMessageTitle: String?,
    @SerialName("refund_confirmation_message_info") val refundedConfirmationMessageInfo: String?
)
