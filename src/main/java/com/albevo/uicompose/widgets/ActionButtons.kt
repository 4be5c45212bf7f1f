/*
 * Draws a compact, centered label with an optional leading icon. The icon and the text share one
 * of two resource colors, picked by the `enabled` flag. Taps go through `invokeIfEnabled`, so the
 * `enabled` flag decides both the color and whether `onClick` runs.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.padding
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
import app.res.colors.ColorIds
import theme.typography

@Composable
fun actionButton(
    text: String,
    enabled: Boolean,
    painter: Painter? = null,
    onClick: () -> Unit,
) {
    // Both colors are looked up on every composition so that the ternaries below can pick either
    // one. The icon and the text always use the same choice.
    val disabledColor = colorResource(ColorIds.actionDisabled)
    val enabledColor = colorResource(ColorIds.actionEnabled)
    // Modifier order matters here: `padding` comes before `clickable`, so the 4 dp by 2 dp margin
    // sits outside the touch area rather than inside it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .wrapContentSize()
            .clickable { invokeIfEnabled(enabled, onClick) }
    ) {

        // When `painter` is null, neither the icon nor its 4 dp spacer is emitted, and the text is
        // centered on its own.
        painter?.let {
            // The accessibility description is this fixed string whatever the button's `text` is.
            Icon(
                painter = it,
                contentDescription = "Starting icon",
                tint = if (!enabled) disabledColor else enabledColor
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The label is held to one line and ellipsized, so a long label is cut at its end instead
        // of making the row taller.
        Text(
            text = text,
            color = if (!enabled) disabledColor else enabledColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.labels.medium,
        )
    }
}

// The row stays clickable when disabled; clicks are simply ignored.
private fun invokeIfEnabled(enabled: Boolean, onClick: () -> Unit) {
    if (enabled) onClick()
}
