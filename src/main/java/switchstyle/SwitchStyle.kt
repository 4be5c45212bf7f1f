/*
 * Sets a switch's colours per style: each style gives a brush for the checked track and one for
 * the unchecked track, and the thumb colour falls back to a shared token. Both provided styles use
 * the same unchecked track and the same thumb, so they differ only when checked.
 */
package switchstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import tokens.ChipColorTokens
import vectorres.colorResource

/**
 * Brushes rather than plain colours let a track be a gradient as well as a flat fill.
 */
interface SwitchStyle {
    @Composable
    fun checkedTrackBrush(): Brush

    @Composable
    fun uncheckedTrackBrush(): Brush

    @Composable
    fun thumbColor(): Color {
        return colorResource(resource = ChipColorTokens.thumb)
    }

    data object DefaultStyle : SwitchStyle {
        override fun toString() = "Default"

        @Composable
        override fun checkedTrackBrush(): Brush = SolidColor(colorResource(ChipColorTokens.checkedTrack))

        @Composable
        override fun uncheckedTrackBrush(): Brush = SolidColor(colorResource(ChipColorTokens.uncheckedTrack))
    }

    data object CashbackStyle : SwitchStyle {
        override fun toString() = "Cashback"

        /**
         * The gradient runs horizontally between the two cashback colour tokens.
         */
        @Composable
        override fun checkedTrackBrush(): Brush =
            Brush.horizontalGradient(
                listOf(
                    colorResource(ChipColorTokens.cashbackGradientStart),
                    colorResource(ChipColorTokens.cashbackGradientEnd)
                )
            )

        @Composable
        override fun uncheckedTrackBrush(): Brush = SolidColor(colorResource(ChipColorTokens.uncheckedTrack))
    }
}
