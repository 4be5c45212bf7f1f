package com.albevo.uicompose.widgets

import unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.res.colors.ColorIds
import theme.getTypography
import vectorres.ColorResolver

/**
 * Shared singleton ButtonTheme. ButtonStyle repeats the same sizes and color ids, so a change here
 * does not reach it.
 */
object DefaultButtonStyle : ButtonTheme {
    override val minHeight: Dp =  Dp(56f)

    override val iconSize: Dp = Dp(16f)

    override val horizontalPadding: Dp = Dp(32f)

    /**
     * Colors are resolved through ColorResolver during composition, so these getters can only be
     * called from composable code.
     */
    @Composable
    override fun getBackgroundColor(): Long {
        return ColorResolver.resolve(ColorIds.buttonBackground)
    }

    @Composable
    override fun getContentColor(): Long {
        return ColorResolver.resolve(ColorIds.buttonContent)
    }

    @Composable
    override fun getDisabledColor(): Long {
        return ColorResolver.resolve(ColorIds.buttonDisabled)
    }

    @Composable
    override fun getBorderColor() :Long= ColorResolver.resolve(ColorIds.buttonBorder)

    @Composable
    override fun getTextStyle(): TextStyle {
        return getTypography().button().textStyle()
    }
}
