/*
 * Supplies ButtonTheme values: a fixed 56dp height and 16dp horizontal padding, with text style
 * and colors looked up from the current typography and color set. That lookup is why those getters
 * are composable.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import theme.getColors
import theme.getTypography

class DefaultButtonStyle2 : ButtonTheme {

    override val height: Dp = 56.dp

    override val horizontalPadding: Dp = 16.dp

    /**
     * Derived from the padding, so it is 32dp and follows any change to horizontalPadding.
     */
    override val spacing: Dp = horizontalPadding*2

    @Composable
    override fun getTextStyle(): TextStyle = getTypography().button().medium()

    @Composable
    override fun getBackgroundColor(): Color = colorResource(getColors().buttonBackground())

    @Composable
    override fun getContentColor(): Color = colorResource(getColors().buttonContent())

    /**
     * The border reuses the content color id rather than a separate one.
     */
    @Composable
    override fun getBorderColor(): Color = colorResource(getColors().buttonContent())

    @Composable
    override fun getDisabledColor(): Color = colorResource(getColors().buttonDisabled())
}
