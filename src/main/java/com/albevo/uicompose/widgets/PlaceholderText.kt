/*
 * Renders one line of text in a style and color chosen by the caller, cutting overflow with an
 * ellipsis; the text field uses it for its label.
 */
package com.albevo.uicompose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun PlaceHolderText(
    text: String,
    color: Color,
    textStyle: TextStyle
) {
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}
