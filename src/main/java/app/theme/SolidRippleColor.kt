/*
 * Gives ripples one fixed color; the suppression lets the deprecated RippleTheme interface
 * compile.
 */
@file:Suppress("DEPRECATION_ERROR")

package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SolidRippleColor(
    private val color: Color,
) : RippleTheme {

    @Composable
    override fun defaultColor() = color

    /**
     * Dragged, focused, hovered and pressed states all use full opacity.
     */
    @Composable
    override fun rippleAlpha() = RippleAlpha(1f, 1f, 1f, 1f)
}
