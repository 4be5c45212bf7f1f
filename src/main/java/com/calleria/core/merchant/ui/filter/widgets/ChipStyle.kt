/*
 * Defines two fixed chip presets as a sealed interface, each giving icon size, height, spacing and
 * a theme text style. Text style and icon offset have composable getters, so they can only be read
 * inside composition, while the other values are plain constants.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.theme.getTypography

sealed interface ChipStyle {

    val iconSize: Dp
    val textStyle: TextStyle
        @Composable get
    val iconOffset: IntOffset
        /**
         * Defaults to no shift, and only LargeChipStyle overrides it.
         */
        @Composable get() = IntOffset.Zero
    val spacing: Dp
    val height: Dp
    // Inset of a chip row from the screen edges.
    val horizontalPadding: Dp get() = 16.dp

    object SmallChipStyle : ChipStyle {
        override val iconSize: Dp = 14.dp
        override val height: Dp = 20.dp

        override val textStyle: TextStyle
            @Composable get() = getTypography().small.regular

        override val spacing: Dp = 4.dp
    }

    object LargeChipStyle : ChipStyle {
        override val iconSize: Dp = 16.dp
        override val height: Dp = 16.dp

        override val textStyle: TextStyle
            @Composable get() = getTypography().medium.regular

        // In RTL layouts the icon is shifted up by 2.5dp.
        override val iconOffset: IntOffset
            @Composable get() {
                // The match covers both layout directions, so no else branch is needed.
                return when (LocalLayoutDirection.current) {
                    LayoutDirection.Ltr -> IntOffset.Zero
                    LayoutDirection.Rtl -> IntOffset(
                        x = 0,
                        y = -LocalDensity.current.run { 2.5.dp.toPx() }.toInt()
                    )
                }
            }

        override val spacing: Dp = 2.dp
    }
}
