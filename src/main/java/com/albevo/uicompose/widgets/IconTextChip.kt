/*
 * Draws a small clickable chip: a row with an optional leading icon, one line of text and an
 * optional trailing icon, tinted by the enabled flag. IconChip only forwards its arguments to
 * ChipContent, so the two differ only in the default horizontal padding (4.dp against 0.dp).
 * ChipContent keeps one remembered interaction source that feeds both the click modifier and the
 * pressed background, so press feedback follows touches whether or not the chip is enabled.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.AppIcons
import theme.getColors
import theme.getTypography
import com.albevo.uicompose.extensions.clickableWithInteraction as clickableWithSource
import vectorres.resolveColor
import vectorres.DrawableResolver.resolve as resolvePainter

/**
 * Both icons default to a trailing drawable resolved at the call site, and passing null for
 * endIcon removes it with its spacer.
 */
@Composable
fun IconChip(
    text: String,
    enabled: Boolean,
    startIcon: Painter? = null,
    endIcon: Painter? = resolvePainter(AppIcons.trailing),
    horizontalPadding: Dp = 4.dp,
    onClick: () -> Unit
) {
    ChipContent(text, enabled, startIcon, endIcon, horizontalPadding, onClick)
}

@Composable
fun ChipContent(
    text: String,
    enabled: Boolean,
    startIcon: Painter? = null,
    endIcon: Painter? = resolvePainter(AppIcons.trailing),
    horizontalPadding: Dp = 0.dp,
    onClick: () -> Unit
) {
    // Both colors are resolved once per composition and shared by the icons and the text.
    val disabledColor = resolveColor(getColors().disabledText)
    val enableColor = resolveColor(getColors().enabledText)
    // Remembering the source keeps the same instance across recompositions, so the pressed state
    // survives redraws.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val clickHandler: () -> Unit = { if (enabled) onClick() } // prevent clicks, but intercept

    // Clip comes before the click modifier so the touch area is rounded. Padding comes before
    // background, so a 4.dp padding insets the pressed fill 4.dp from each side of the clickable
    // area.
    Row(modifier = Modifier
        .height(20.dp)
        .clip(RoundedCornerShape(6.dp))
        .clickableWithSource(interactionSource = interactionSource, onClick = clickHandler)
        .padding(horizontal = horizontalPadding)
        .background(
            color = if (isPressed) resolveColor(getColors().pressedBackground) else Color.Unspecified,
            shape = RoundedCornerShape(6.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        // The 4.dp spacer is added only with an icon, so a text-only chip has no leading gap.
        startIcon?.let {
            Icon(
                painter = it,
                contentDescription = "Starting icon",
                modifier = Modifier
                    .height(12.dp)
                    .width(12.dp),
                tint = if(enabled) enableColor else disabledColor,
            )
            Spacer(Modifier.width(4.dp))
        }

        // With softWrap off and maxLines 1, long text is cut with an ellipsis instead of growing
        // the 20.dp-high row.
        Text(
            text = text,
            color = if (enabled) enableColor else disabledColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = getTypography().body.regular,
        )

        endIcon?.let {
            Spacer(Modifier.width(4.dp))
            // The 1.dp top padding inside the 12.dp box leaves an 11.dp-high icon area shifted
            // down by 1.dp.
            Icon(
                painter = it,
                contentDescription = "Trailing icon",
                modifier = Modifier
                    .height(12.dp)
                    .width(12.dp)
                    .padding(top = 1.dp),
                tint = if(enabled) enableColor else disabledColor,
            )
        }
    }
}
