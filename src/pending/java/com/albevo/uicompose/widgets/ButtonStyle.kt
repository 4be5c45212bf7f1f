package com.albevo.uicompose.widgets

import unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.res.colors.ColorIds
import theme.getTypography
import vectorres.ColorResolver

/**
 * Creates a new instance per use. Besides the ButtonTheme members, it adds accent and counter
 * styles.
 */
class ButtonStyle : ButtonTheme {
    override val minHeight: Dp =  Dp(56f)

    override val iconSize: Dp = Dp(16f)

    override val horizontalPadding: Dp = Dp(32f)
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

    /**
     * Resolves the same color id as getDisabledColor, so both always return the same value.
     */
    @Composable
    fun getAccentColor():Long{
        return ColorResolver.resolve(ColorIds.buttonDisabled)
    }

    /**
     * Counter text uses the caption style rather than the button style from getTextStyle.
     */
    @Composable
    fun getCounterStyle():TextStyle{
        return getTypography().caption().style()
    }

}
