/*
 * Gives ButtonTheme concrete values, with every color read from a Theme color resource during
 * composition and the text style taken from Theme typography. disabledBackgroundColor is not
 * overridden, so it falls back to primaryMain at 0.4 alpha.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import app.theme.Theme

class DefaultButtonTheme2 : ButtonTheme {

    /**
     * Each size holds the bare number of its dp value, so 56.dp.value is 56.
     */
    override val minHeight: Float = 56.dp.value
    override val iconSize: Float = 16.dp.value
    override val horizontalPadding: Float = 32.dp.value

    override val backgroundColor: Color
        @Composable
        get() = colorResource(Theme.color.primaryMain)

    /**
     * Content and border share the same neutralTransparent resource.
     */
    override val contentColor: Color
        @Composable
        get() = colorResource(Theme.color.neutralTransparent)

    override val borderColor: Color
        @Composable
        get() = colorResource(Theme.color.neutralTransparent)

    override val textStyle: TextStyle
        @Composable
        get() = Theme.typography.mono12.regular

    override val disabledColor: androidx.compose.ui.graphics.Color
    @Composable
    get() = colorResource(Theme.color.neutralHeavy)
}
