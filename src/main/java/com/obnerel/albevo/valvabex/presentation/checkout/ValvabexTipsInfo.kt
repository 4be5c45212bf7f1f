/*
 * The total tip is the selected amount times the driver count, with null counted as 0. For
 * example, 50 with 2 drivers gives 100.
 */
package com.obnerel.albevo.valvabex.presentation.checkout

internal data class ValvabexTipsInfo(
    val selectedTipAmount: Int?,
    val driversCount: Int,
    val isCustom: Boolean?
) {
    val totalTip: Int
        get() = (selectedTipAmount ?: 0) * driversCount

    val hasSingleDriver: Boolean
        get() = driversCount == 1
}
