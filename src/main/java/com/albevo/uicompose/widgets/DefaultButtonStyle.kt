/*
 * Provides one shared ButtonTheme instance with the same values as ButtonStyle but without its two
 * helpers: a 56 dp minimum height, 16 dp icons and 32 dp horizontal padding. Its colours and bold
 * button text style are looked up on every read and can only be read from composable code.
 */
package com.albevo.uicompose.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.res.colors.ColorIds
import theme.getTypography
import vectorres.ColorResolver

object DefaultButtonStyle : ButtonTheme {
    override val minHeight: Dp =  Dp(56f)

    override val iconSize: Dp = Dp(16f)

    override val horizontalPadding: Dp = Dp(32f)

    override val backgroundColor: Color
        @Composable get() = ColorResolver.resolve(ColorIds.buttonBackground)

    override val contentColor: Color
        @Composable get() = ColorResolver.resolve(ColorIds.buttonContent)

    override val disabledColor: Color
        @Composable get() = ColorResolver.resolve(ColorIds.buttonDisabled)

    override val borderColor: Color
        @Composable get() = ColorResolver.resolve(ColorIds.buttonBorder)

    override val textStyle: TextStyle
        @Composable get() = getTypography().button().bold()
}
