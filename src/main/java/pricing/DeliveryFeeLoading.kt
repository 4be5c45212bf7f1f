package pricing

/**
 * A loading row of the valvabex pricing list: which of its four placeholder lines show (the
 * merchant line, the total and cart lines, the extra charge line). All four show by default.
 */
data class DeliveryFeeLoading(
    val isLine1Visible: Boolean = true,
    val isLine2Visible: Boolean = true,
    val isLine3Visible: Boolean = true,
    val isLine4Visible: Boolean = true,
)
