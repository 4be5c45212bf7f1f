/*
 * Draws a one-line text link with optional 12dp icons before and after the text, tinted by an
 * enabled flag. Press state is read from an interaction source shared with the click modifier and
 * shows as a tinted background. The click reaches the caller only while enabled. A preview and an
 * object with a four-button preview lambda show the enabled and disabled states with and without
 * icons.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalCustomColors
import com.albevo.uicompose.theme.getLocalTypography
import resources.ImageResources
import resources.R

/**
 * endIcon defaults to a trailing drawable resolved in the caller's composition. Passing null
 * removes it and its spacer, while startIcon is absent unless given.
 */
@Composable
fun LinkButton(
    text: String,
    enabled: Boolean,
    startIcon: Painter? = null,
    endIcon: Painter? = painterResource(id = R.drawable.ic_link_trailing),
    onClick: () -> Unit
) {
    // enabledCol holds the textDisabled colour and disabledCol holds the textLink colour. Every
    // tint and the text colour pick enabledCol when enabled is false, so a disabled button shows
    // textDisabled and an enabled one shows textLink.
    val enabledCol = colorResource(id = getLocalCustomColors().textDisabled)
    val disabledCol = colorResource(id = getLocalCustomColors().textLink)
    // Remembered so the same source survives recomposition; it is handed to rippleClickable and
    // read back for isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    val buttonShape = RoundedCornerShape(6.dp)
    // Clicks are always received, but onClick runs only when enabled. The 4dp horizontal padding
    // comes before the background, so the pressed tint fills only the padded inner area, narrower
    // than the 20dp-tall clipped click region.
    Row(
        modifier = Modifier.height(20.dp).clip(buttonShape).rippleClickable(
            interactionSource = interactionSource,
            onClick = { if (enabled) onClick() }).padding(horizontal = 4.dp)
            .background(
                color = if (isPressed) colorResource(id = getLocalCustomColors().linkPressed) else Color.Transparent,
                shape = buttonShape
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Start icon
        if (startIcon != null) {
            Icon(
                painter = startIcon,
                contentDescription = "Starting icon",
                modifier = Modifier.height(12.dp).width(12.dp),
                tint = if (!enabled) enabledCol else disabledCol
            )
            // The 4dp gap exists only together with a start icon, so a text-only button has no
            // leading space.
            Spacer(modifier = Modifier.width(4.dp))
        }

        // Text
        Text(text = text, style = getLocalTypography().body.medium, color = if (!enabled) enabledCol else disabledCol, overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center, maxLines = 1)

        // End icon
        if (endIcon != null) {
            Spacer(modifier = Modifier.width(4.dp))

            // Inside the 12dp square, the 1dp top padding leaves the icon 11dp tall and shifted
            // down by 1dp.
            val iconModifier = Modifier.height(12.dp).width(12.dp).padding(top = 1.dp)
            Icon(
                painter = endIcon,
                contentDescription = "Trailing icon",
                modifier = iconModifier,
                tint = if (!enabled) enabledCol else disabledCol
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LinkButtonPreview() {
    AppTheme { LinkButton(text = "Link button", enabled = true, onClick = {}) }
}

/**
 * The link button states shown together (preview content).
 */
internal object LinkButtonSingletons {

    /**
     * The nested 24dp paddings inset the buttons by 48dp in total. The four buttons cover enabled
     * and disabled with a start icon, enabled with no end icon, and disabled with only the default
     * end icon.
     */
    val lambda1: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(24.dp),
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                ) {
                    LinkButton(
                        text = "Be Brave",
                        enabled = true,
                        startIcon = painterResource(ImageResources.linkButtonIcon),
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                    LinkButton(
                        text = "Be Brave",
                        enabled = false,
                        startIcon = painterResource(ImageResources.linkButtonIcon),
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                    // endIcon is passed as null explicitly here, while the last button leaves it at
                    // its default.
                    LinkButton(
                        text = "Be Brave",
                        enabled = true,
                        endIcon = null,
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.height(16.dp),
                    )
                    LinkButton(
                        text = "Be Brave",
                        enabled = false,
                        onClick = { },
                    )
                }
            }
        }

}
