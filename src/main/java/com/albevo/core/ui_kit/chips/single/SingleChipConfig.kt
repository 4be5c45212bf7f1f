/*
 * Defines the two size presets for single-selection chips as a sealed set of singleton objects.
 * Each preset resolves its dimensions from ThemeDimens tokens through DimenResolver. Every
 * dimension getter is @Composable, so it can only be read during composition. SingleSelectionChip
 * reads these values from the item's config and hands them to BaseChipContent.
 */
package com.albevo.core.ui_kit.chips.single

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.ChipMetrics
import tokens.ThemeDimens
import vectorres.DimenResolver

/**
 * Sealed, so a when over this type needs only the Small and Medium branches; it adds
 * getBottomPadding to the ChipMetrics getters.
 */
sealed interface SingleChipConfig : ChipMetrics {

    @Composable
    fun getBottomPadding(): Dp

    object SmallSingleChipConfig : SingleChipConfig {
        @Composable
        override fun getBottomPadding(): Dp = DimenResolver.resolve(ThemeDimens.chipPaddingBottomSmall)

        @Composable
        override fun getHeight(): Dp = DimenResolver.resolve(ThemeDimens.chipHeightSmall)

        @Composable
        override fun getMinWidth(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSmall)

        /**
         * Resolves the same min-width token as getMinWidth; SingleSelectionChip passes this value
         * on as the chip's corner radius.
         */
        @Composable
        override fun getElevation(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSmall)

        /**
         * Equality is by type alone, and the fixed hashCode keeps equal values hashing alike.
         */
        override fun equals(other: Any?): Boolean = other is SmallSingleChipConfig

        override fun hashCode(): Int = -174203138

        override fun toString(): String = "S"
    }

    object MediumSingleChipConfig : SingleChipConfig {
        @Composable
        override fun getBottomPadding(): Dp = DimenResolver.resolve(ThemeDimens.chipPaddingBottomMedium)

        @Composable
        override fun getHeight(): Dp = DimenResolver.resolve(ThemeDimens.chipHeightMedium)

        /**
         * Medium uses a literal 40.dp rather than a token, and getElevation returns the same
         * value.
         */
        @Composable
        override fun getMinWidth(): Dp = 40.dp

        @Composable
        override fun getElevation(): Dp = 40.dp

        override fun equals(other: Any?): Boolean = other is MediumSingleChipConfig

        override fun hashCode(): Int = -174203144

        override fun toString(): String = "M"
    }
}
