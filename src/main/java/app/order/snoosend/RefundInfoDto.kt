/*
 * Serializable refund details: a list of amount entries plus optional card-refund and confirmation
 * texts, read from snake_case keys.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundInfoDto(
    @SerialName("refund_amounts") val refundAmounts: List<RefundAmountDto>,
    @SerialName("refund_to_card") val refundToCard: String?,
    @SerialName("refund_to_card_rule") val refundedToCardRule: String?,
    @SerialName("refund_confirmation_message_title") val refundedConfirmationMessageTitle: String?,
    @SerialName("refund_confirmation_message_info") val refundedConfirmationMessageInfo: String?
)
