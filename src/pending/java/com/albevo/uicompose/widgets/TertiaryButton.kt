/*
 * Builds a tertiary-style button by handing CommonButton the config's colors, a theme background
 * and a content lambda. That lambda draws an optional leading icon, one line of centered text and
 * an optional trailing icon. The enabled flag goes both to CommonButton and into the content,
 * because the content tints its own text and icons. The two previews differ only in their names.
 */
package com.albevo.uicompose.widgets

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.R
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors

@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    config: ButtonConfig,
    outline: Boolean = false,
    @SuppressLint("ModifierParameter") enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Passing enabled twice keeps the frame and the inner tint in step. If only CommonButton
    // received it, a disabled button could still show enabled-colored text.
    CommonButton(
        modifier = modifier,
        config = config,
        outlined = outline,
        enabled = enabled,
        colors = config.colors(),
        content = { ButtonContent(text, config, enabled, startIcon, endIcon) },
        shapeId = R.color.tertiary_button,
        backgroundColor = colorResource(id = getLocalCustomColors().buttonBackground),
        onClick = onClick
    )
}

/**
 * Lays out icon, text and icon in a centered row. Each child picks enabledColor or disabledColor
 * from the config based on enabled.
 */
@Composable
private fun ButtonContent(
    name: String,
    config: ButtonConfig,
    enabled: Boolean,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
) {
    // Both colors are read once so that the icons and the text always share the same pair.
    val disableColor = config.disabledColor()
    val enableColor = config.enabledColor()
    // Horizontal padding depends on the config, while the vertical padding is fixed at 4.dp.
    Row(
        modifier = Modifier.padding(config.horizontalPadding, 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // The icon and its 4.dp gap appear only when startIcon is non-null, so a text-only button
        // gets no leading space.
        startIcon?.let {
            Icon(
                modifier = Modifier
                    .width(12.dp)
                    .height(12.dp),
                painter = it,
                tint = if (enabled) enableColor else disableColor,
                contentDescription = "Starting icon"
            )

            Spacer(modifier = Modifier.width(4.dp))
        }
        // The label is limited to one line with an ellipsis. A label wider than the room left
        // after padding and icons is cut off and ends in an ellipsis, so the button never grows
        // taller.
        Text(
            text = name,
            maxLines = 1,
            color = if (enabled) enableColor else disableColor,
            style = config.textStyle(),
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
        )
        // This mirrors the start icon, with the gap placed before the icon so it sits between the
        // text and the icon.
        endIcon?.let {
            Spacer(modifier = Modifier.width(4.dp))

            Icon(
                modifier = Modifier
                    .width(12.dp)
                    .height(12.dp),
                painter = it,
                tint = if (enabled) enableColor else disableColor,
                contentDescription = "Trailing icon"
            )
        }
    }
}

@Preview("Second", widthDp = 420, heightDp = 200)
@Composable
fun TertiaryButtonPreview() {
    AppTheme {
        TertiaryButton(
            text = "Tertiary",
            config = SmallButtonXmlConfig
        ) {

        }

    }
}

@Preview("First", widthDp = 420, heightDp = 200)
@Composable
fun TertiaryButtonPreviewAr() {
    AppTheme {
        TertiaryButton(
            text = "Tertiary",
            config = SmallButtonXmlConfig
        ) {

        }

    }
}
