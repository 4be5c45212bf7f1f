/*
 * Maps screen width and vertical or horizontal mode to a fixed height, giving compact screens a
 * taller result.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DeliveryOptionSizes {
    // Widths up to 360dp count as compact.
    private fun isCompact(screenWidth: Dp): Boolean = screenWidth <= 360.dp

    /**
     * Example: a 320dp screen in vertical mode is compact, so this returns 116dp, while a 400dp
     * screen gets 100dp.
     */
    fun sheetHeight(screenWidth: Dp, isVerticalMode: Boolean): Dp {
        val compactWidth = isCompact(screenWidth)
        return if (isVerticalMode) {
            if (compactWidth) 116.dp else 100.dp
        } else {
            if (compactWidth) 104.dp else 92.dp
        }
    }

    fun isCompactWidth(screenWidth: Dp): Boolean = isCompact(screenWidth)
}
