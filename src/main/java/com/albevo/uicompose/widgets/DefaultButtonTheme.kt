/*
 * Supplies fixed button dimensions plus colors, an icon and text styles for a ButtonTheme. The
 * sizes are plain values. The colors, painter and styles are composable getters that resolve app
 * resources or typography on every read, so they can only be read during composition.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.res.colors.AppIcons
import app.res.colors.ColorIds
import theme.typography as defaultTypography

class DefaultButtonTheme : ButtonTheme {
    val icon: Painter
        @Composable get() = painterResource(AppIcons.buttonIcon)

    override val minHeight: Dp = Dp(56f)
    override val horizontalPadding: Dp = Dp(16f)
    override val iconSize: Dp = Dp(32f)

    override val backgroundColor: Color
        @Composable get() = colorResource(ColorIds.buttonBackground)
    override val borderColor: Color
        @Composable get() = colorResource(ColorIds.buttonBorder)
    override val contentColor: Color
        @Composable get() = colorResource(ColorIds.buttonContent)
    override val disabledColor: Color
        @Composable get() = colorResource(ColorIds.buttonDisabled)
    /**
     * selectedTextColor and disabledTextColor read the same buttonDisabled resource as
     * disabledColor, so all three always resolve to one color.
     */
    val selectedTextColor: Color
        @Composable get() = colorResource(ColorIds.buttonDisabled)
    val disabledTextColor: Color
        @Composable get() = colorResource(ColorIds.buttonDisabled)

    val iconTint: Color
        @Composable get() = colorResource(ColorIds.buttonIconTint)

    /**
     * textStyle, subtitleStyle and captionStyle each return body.regular, so each must be edited
     * separately to diverge.
     */
    override val textStyle: TextStyle
        @Composable get() = defaultTypography.body.regular
    val subtitleStyle: TextStyle
        @Composable get() = defaultTypography.body.regular
    val captionStyle: TextStyle
        @Composable get() = defaultTypography.body.regular
}
