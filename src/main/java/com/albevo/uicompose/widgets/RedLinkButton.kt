/*
 * Draws a full-width, centered text link with an optional leading icon, coloring both from one of
 * two color resources chosen by the enabled flag. The enabled flag changes only the colors and
 * whether onClick runs, and the row stays clickable in both states. Both previews show an enabled
 * link without an icon.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

@Composable
fun RedLinkButton(
    text: String,
    enabled: Boolean,
    painter: Painter? = null,
    onClick: () -> Unit
) {
    val disabledColor = colorResource(id = R.color.link_disabled)
    val enabledColor = colorResource(id = R.color.link_enabled)
    Row(modifier = Modifier
        .padding(4.dp, 2.dp)
        .fillMaxWidth()
        .clickable {
            // Because enabled is checked inside the handler rather than passed to clickable, a
            // disabled link still receives taps but does not call onClick.
            if (enabled) {
                onClick()
            }
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ){
        // When painter is null, neither the icon nor its 4dp spacer is emitted, so the text is
        // centered on its own.
        painter?.let {
            Icon(painter = it, "Starting icon",tint = if (!enabled) disabledColor else enabledColor )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // A single line with ellipsis cuts a long label off at the row's full width instead of
        // wrapping it.
        Text(
            text =text,
            style = getLocalTypography().label().medium(),
            color = if (!enabled) disabledColor else enabledColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
@AppPreview
@Composable
fun RedLinkButtonPreviewAr(){
    AppTheme {
        RedLinkButton(text = "This is a link", enabled = true){}
    }
}

@AppPreview
@Composable
fun RedLinkButtonPreview(){
    AppTheme {
        RedLinkButton(text = "This is a link", enabled = true, painter = null){}
    }
}
