/*
 * Defines the button styles as a sealed hierarchy. The base class turns two flags into the four
 * colors that every style shares. Each subclass supplies only its fixed minimum height, icon size,
 * text style and horizontal padding. The colors are resolved from resources through composable
 * getters on every read, so they can only be read during composition.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import theme.typography

/**
 * Both flags are fixed when the style is built, and isPrime defaults to false. L never passes
 * isPrime, so an L button always gets the non-prime content and disabled colors.
 */
sealed class ButtonStyle2(
    private val isTransparentBackground: Boolean,
    private val isPrime: Boolean = false,
) : ButtonTheme {

    override val backgroundColor
        @Composable get() = if (isTransparentBackground) Color.Transparent else colorResource(ColorIds.buttonBackground)

    /**
     * isPrime is checked before transparency, so it wins when both are set. For example,
     * M(isTransparentBackground = true, isPrime = true) gets a transparent background but
     * primeAccent content, not transparentAccent.
     */
    override val contentColor
        @Composable get() = colorResource(
        when {
            isPrime -> ColorIds.primeAccent
            isTransparentBackground -> ColorIds.transparentAccent
            else -> ColorIds.accent
        }
    )

    /**
     * Reads contentColor, so the border always matches the text and icon color for every flag
     * combination.
     */
    override val borderColor
        @Composable get() = contentColor

    /**
     * Depends only on isPrime; the transparent-background flag has no effect on the disabled
     * color.
     */
    override val disabledColor
        @Composable get() = colorResource(if (isPrime) ColorIds.primeText else ColorIds.primaryText)


    /**
     * The largest size, and the only style whose constructor cannot set isPrime.
     */
    data class L(
        val isTransparentBackground: Boolean = false
    ) : ButtonStyle2(isTransparentBackground = isTransparentBackground) {
        override val minHeight: Dp
            get() = 56.dp
        override val iconSize: Dp
            get() = 40.dp

        override val textStyle
            @Composable get() = typography().extraLarge.bold

        override val horizontalPadding: Dp
            get() = 32.dp
    }

    data class M(
        val isTransparentBackground: Boolean = false,
        val isPrime: Boolean = false,
    ) : ButtonStyle2(isTransparentBackground = isTransparentBackground, isPrime = isPrime) {
        override val minHeight: Dp
            get() = 40.dp
        override val iconSize: Dp
            get() = 16.dp

        override val textStyle
            @Composable get() = typography().large.bold

        override val horizontalPadding: Dp
            get() = 24.dp
    }

    /**
     * The smallest size, yet it keeps the same 24.dp horizontal padding as M.
     */
    data class S(
        val isTransparentBackground: Boolean = false,
        val isPrime: Boolean = false,
    ) : ButtonStyle2(isTransparentBackground = isTransparentBackground, isPrime = isPrime) {
        override val minHeight: Dp
            get() = 28.dp
        override val iconSize: Dp
            get() = 12.dp


        override val textStyle
            @Composable get() = typography().medium.bold
        override val horizontalPadding: Dp
            get() = 24.dp
    }

    /**
     * The text-only button: transparent background, M sizes.
     */
    data class Text(
        val isPrime: Boolean = false,
    ) : ButtonStyle2(isTransparentBackground = true, isPrime = isPrime) {
        override val minHeight: Dp
            get() = 40.dp
        override val iconSize: Dp
            get() = 16.dp

        override val textStyle
            @Composable get() = typography().large.bold
        /**
         * 16.dp is the only size that differs from M, which uses 24.dp, so a text button sits
         * tighter horizontally.
         */
        override val horizontalPadding: Dp
            get() = 16.dp
    }

}
