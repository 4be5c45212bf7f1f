package com.albevo.uicompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A borderless button that is only its text, drawn in the style's content colour (disabled colour
 * while not enabled), text style, height and padding.
 */
@Composable
fun DrawTextButton(
    text: String,
    style: ButtonTheme,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        style = style.textStyle,
        color = if (enabled) style.contentColor else style.disabledColor,
        modifier = modifier
            .heightIn(min = style.minHeight)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = style.horizontalPadding)
            .wrapContentHeight(),
    )
}
