package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Colors, text style and dimensions of a button.
 * To use your own Theme, just build this interface and define your own object.
 */
interface ButtonTheme {

    /**
     * Colour and text getters are composable, so they can only be read during composition.
     */
    val backgroundColor: Color
        @Composable
        get

    val contentColor: Color
        @Composable
        get


    val disabledColor: androidx.compose.ui.graphics.Color
        @Composable
        get

    val borderColor: Color
        @Composable
        get

    val textStyle: TextStyle
        @Composable
        get

    /**
     * Dimensions are Dp values and can be read anywhere.
     */
    val minHeight: Dp
    val horizontalPadding: Dp
    val iconSize: Dp

    /** The background while the button is disabled: the background, faded. */
    val disabledBackgroundColor: Color
        @Composable
        get() = backgroundColor.copy(alpha = 0.4f)

    /** The corner radius of the button's shape: fully rounded ends by default. */
    val cornerRadius: Dp
        get() = minHeight / 2
}
