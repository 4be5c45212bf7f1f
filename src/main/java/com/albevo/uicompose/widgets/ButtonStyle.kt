/*
 * Supplies a ButtonTheme with fixed sizes (56 dp minimum height, 16 dp icons, 32 dp horizontal
 * padding). Its colours and bold button text style come from ColorIds and the typography, and they
 * are looked up again on every read. Because those getters are composable, they can only be read
 * from composable code. Two extra composable helpers give an accent colour and a text style for
 * counters.
 */
package com.albevo.uicompose.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.res.colors.ColorIds
import theme.getTypography
import vectorres.ColorResolver

class ButtonStyle : ButtonTheme {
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

    @Composable
    fun getAccentColor():Color{
        return ColorResolver.resolve(ColorIds.buttonDisabled)
    }

    @Composable
    fun getCounterStyle():TextStyle{
        return getTypography().caption().regular()
    }

}
