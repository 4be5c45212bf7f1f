/*
 * Pairs a styled fee message and an integer progress percentage with the fee details behind them.
 */
package delivery.fee

import app.catalog3.StyledMessage

data class DeliveryFee(
    val message: StyledMessage,
    val progressPercent: Int,
    val details: DeliveryFeeDetails,
)
