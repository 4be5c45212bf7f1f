/*
 * Displays one line of text in the app's regular body style and the given color, cutting overflow
 * with an ellipsis; the text field uses it for its placeholder.
 */
package com.albevo.uicompose.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import theme.appTypography

@Composable
internal fun ThemedText(
    text: String,
    color: Color
) {
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = appTypography().body.regular
    )
}
