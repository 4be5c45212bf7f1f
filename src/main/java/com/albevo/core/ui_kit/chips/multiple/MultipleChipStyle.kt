/*
 * Size variants for multiple-selection chips: ChipMetrics is extended with start padding, icon
 * size and icon-to-text spacing. Every getter is @Composable, so values can only be read during
 * composition, and resource-backed ones follow the current configuration. The two variants mix
 * dimension resources with fixed dp values.
 */
package com.albevo.core.ui_kit.chips.multiple

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.ChipMetrics
import tokens.ThemeDimens

/**
 * Size configuration for multiple selection chips.
 */
interface MultipleChipStyle : ChipMetrics {
    // Internal padding at the start of the chip
    @get:Composable
    val startPadding: Dp

    // Size of the leading icon
    @get:Composable
    val iconSize: Dp

    // Gap between icon and text
    @get:Composable
    val spacing: Dp

    /**
     * Small (S) variant.
     */
    data object SmallChipStyle : MultipleChipStyle {
        /**
         * Comes from a dimension resource, so it can change with configuration; the icon size and
         * spacing below are fixed.
         */
        override val startPadding: Dp
            @Composable
            get() = dimensionResource(id = ThemeDimens.smallChipStartPadding)

        @Composable
        override fun getHeight(): Dp = dimensionResource(id = ThemeDimens.smallChipHeight)

        @Composable
        override fun getMinWidth(): Dp = dimensionResource(id = ThemeDimens.smallChipMinWidth)

        override val iconSize: Dp
            @Composable
            get() = 16.dp

        /**
         * Uses the same smallChipMinWidth resource as getMinWidth, so this value always matches
         * the small minimum width.
         */
        @Composable
        override fun getElevation(): Dp = dimensionResource(id = ThemeDimens.smallChipMinWidth)

        override val spacing: Dp
            @Composable
            get() = 16.dp

        /**
         * Gives the short size code, so logs and debug output print S instead of the object name.
         */
        override fun toString(): String = "S"
    }

    /**
     * Medium (M) variant.
     */
    data object MediumChipStyle : MultipleChipStyle {
        override val startPadding: Dp
            @Composable
            get() = dimensionResource(id = ThemeDimens.mediumChipStartPadding)

        @Composable
        override fun getHeight(): Dp = dimensionResource(id = ThemeDimens.mediumChipHeight)

        /**
         * Fixed at 40dp rather than read from ThemeDimens, so it does not change with
         * configuration.
         */
        @Composable
        override fun getMinWidth(): Dp = 40.dp

        override val iconSize: Dp
            @Composable
            get() = 16.dp

        @Composable
        override fun getElevation(): Dp = 40.dp

        /**
         * Has the same 16dp icon as the small variant but a wider 20dp gap, against 16dp for
         * small.
         */
        override val spacing: Dp
            @Composable
            get() = 20.dp

        override fun toString(): String = "M"
    }
}
