/*
 * Small size preset for suggestion chips, resolving the same small tokens as
 * SmallSingleChipConfig. It belongs to the sealed SuggestionChipConfig because it shares that
 * package.
 */
package com.albevo.core.ui_kit.chips.suggestion

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import tokens.ThemeDimens
import vectorres.DimenResolver

object SmallSuggestionChipConfig : SuggestionChipConfig {
    @Composable
    override fun getBottomPadding(): Dp = DimenResolver.resolve(ThemeDimens.chipPaddingBottomSmall)

    @Composable
    override fun getHeight(): Dp = DimenResolver.resolve(ThemeDimens.chipHeightSmall)

    @Composable
    override fun getMinWidth(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSmall)

    /**
     * Resolves the small min-width token; SuggestionChip passes it on as the corner radius.
     */
    @Composable
    override fun getElevation(): Dp = DimenResolver.resolve(ThemeDimens.chipMinWidthSmall)

    /**
     * Type-based equality, with a fixed hashCode kept consistent with it.
     */
    override fun equals(other: Any?): Boolean = other is SmallSuggestionChipConfig

    override fun hashCode(): Int = -1719836553

    override fun toString(): String = "S"
}
