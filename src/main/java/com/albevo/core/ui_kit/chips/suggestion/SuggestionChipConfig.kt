/*
 * Declares the sealed family of suggestion chip presets and adds getBottomPadding to ChipMetrics.
 * The rounded preset is nested here, while the Small and Medium presets are top-level objects in
 * the same package. SuggestionChip reads every getter during composition.
 */
package com.albevo.core.ui_kit.chips.suggestion

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.albevo.core.ui_kit.chips.ChipMetrics
import tokens.ThemeDimens
import vectorres.DimenResolver

sealed interface SuggestionChipConfig : ChipMetrics {

    @Composable
    fun getBottomPadding(): Dp

    /**
     * Combines the small height token with the medium bottom-padding and suggestion min-width
     * tokens; its getElevation, used as the corner radius, also resolves the min-width token.
     */
    object RoundedSuggestionChipConfig : SuggestionChipConfig {
        @Composable
        override fun getBottomPadding(): Dp = DimenResolver.resolve(ThemeDimens.chipPaddingBottomMedium)

        @Composable
        override fun getHeight(): Dp = DimenResolver.resolve(ThemeDimens.chipHeightSmall)

        @Composable
        override fun getMinWidth(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSuggestion)

        @Composable
        override fun getElevation(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSuggestion)

        override fun equals(other: Any?): Boolean = other is RoundedSuggestionChipConfig

        override fun hashCode(): Int = 179880500

        override fun toString(): String = "Rounded"
    }
}
