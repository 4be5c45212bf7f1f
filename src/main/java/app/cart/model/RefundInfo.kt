/*
 * Bundles refund amount lines with card-refund and confirmation-message texts, all as strings.
 */
package app.cart.model

data class RefundInfo(
    val items: List<RefundInfoAmount>,
    val refundToCardText: String,
    val refundToCardRuleText: String,
    val refundConfirmationMessageTitleText: String,
    val refundConfirmationMessageInfoText: String,
)
