package checkout

import app.cart.PreorderTip

/**
 * The tip options for one order: the preselected default, the highest amount a custom tip may
 * have, and the offered tips in server order.
 */
data class TipsResult(
    val defaultTip: Double,
    val maxTipAmount: Int,
    val tips: List<PreorderTip>,
)
