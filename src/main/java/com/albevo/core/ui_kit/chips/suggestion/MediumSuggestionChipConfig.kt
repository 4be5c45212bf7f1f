/*
 * Medium size preset for suggestion chips: a top-level member of the sealed SuggestionChipConfig,
 * allowed because it shares that package. It resolves bottom padding, height and minimum width
 * from ThemeDimens tokens.
 */
package com.albevo.core.ui_kit.chips.suggestion

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import tokens.ThemeDimens
import vectorres.DimenResolver

object MediumSuggestionChipConfig : SuggestionChipConfig {
    @Composable
    override fun getBottomPadding(): Dp = DimenResolver.resolve(ThemeDimens.chipPaddingBottomMedium)

    @Composable
    override fun getHeight(): Dp = DimenResolver.resolve(ThemeDimens.chipHeightSuggestion)

    @Composable
    override fun getMinWidth(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSuggestion)

    /**
     * Resolves the suggestion min-width token again; SuggestionChip uses it as the corner radius.
     */
    @Composable
    override fun getElevation(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSuggestion)

    /**
     * Type-based equality, with a fixed hashCode kept consistent with it.
     */
    override fun equals(other: Any?): Boolean = other is MediumSuggestionChipConfig

    override fun hashCode(): Int = -1719836559

    override fun toString(): String = "M"
}
