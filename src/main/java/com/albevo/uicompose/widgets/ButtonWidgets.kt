/*
 * Lays out a centered title with an optional subtitle as the content of a loading-capable button,
 * with each line clipped to one line with an ellipsis. Padding, colors and text styles all come
 * from the single ButtonStyle passed in.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.res.colors.ColorIds

object ButtonWidgets {

    @Composable
    private fun drawTextWithSubtitle(text: String, subtitle: String? = null, config: ButtonStyle, enabled: Boolean) {
        val disabledColor = config.disabledColor
        val contentColor = config.contentColor
        // The horizontal inset comes from config.iconSize rather than a padding field, so changing
        // the icon size also narrows the text area. The vertical inset is a fixed 4 dp.
        Column(
            modifier = Modifier.padding(horizontal = config.iconSize, vertical = Dp(4f)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title dims only through this flag. Button passes it the selected value.
            Text(
                text = text,
                color = if (enabled) contentColor else disabledColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = config.textStyle
            )
            // A subtitle row is added only for a non-null value, so an empty string still adds a
            // row. Its color and style ignore enabled, so the subtitle never dims.
            subtitle?.let {
                Text(
                    text = it,
                    color = config.getAccentColor(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = config.getCounterStyle()
                )
            }
        }
    }

    /**
     * Wraps drawLoadingButton, passing modifier, config, enabled (as loading), selected (as enabled)
     * and onClick; shape and color go unused. The content is the title and subtitle block.
     */
    @Composable
    fun button(modifier: Modifier = Modifier, text: String, subtitle: String? = null, config: ButtonStyle = ButtonStyle(), enabled: Boolean = false, selected: Boolean = true, shape: Shape? = null, color: Color = colorResource(ColorIds.buttonDefault), onClick: () -> Unit) {
        // Traced with the defaults (enabled false, selected true), this gives a button that is not
        // loading, is enabled, and shows an undimmed title.
        drawLoadingButton(
            modifier = modifier,
            config = config,
            loading = enabled,
            enabled = selected,
            content = { drawTextWithSubtitle(text, subtitle, config, selected) },
            onClick = onClick
        )
    }
}
