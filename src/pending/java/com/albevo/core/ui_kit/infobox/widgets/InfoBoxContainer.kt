/*
 * Renders an optional info banner from an InfoBoxData, with its colours, corner radii and paddings
 * all read as resource ids from the data's palette and style, followed by preview functions. The
 * row lays out, in order, either a timer badge or a plain leading icon, then the message text
 * taking the remaining width, then a trailing action icon when a click handler exists. All three
 * icons share one tint computed once at the top. Taps on the row are routed to data.onClick. The
 * previews cover each palette in a plain and a clickable variant.
 */
package com.albevo.core.ui_kit.infobox.widgets

import Tb.AlertColors
import Tb.DimenResIds
import Vb.BannerStyle
import Vb.InfoBoxData

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.calleria.utils.orZero
import com.albevo.uicompose.base.TextFormatter
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.extensions.safeClick
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

/**
 * Draws nothing when data is null, so callers can pass an absent banner straight through; every
 * colour and dimension is looked up as a resource during composition, so the ids in InfoBoxData
 * must point at existing resources.
 */
@Composable
fun InfoBoxContainer(
    data: InfoBoxData?,
    modifier: Modifier = Modifier,
) {
    // Returning before any resource lookup means a null box takes no layout space and has no click
    // handling.
    if (data == null) return

    // A palette without an icon colour yields a transparent tint: the timer, leading and action
    // icons are still laid out and take their space, but are invisible.
    val iconTint = data.colorScheme.palette.iconColor?.let { colorResource(it) } ?: Color.Transparent

    // Modifier order matters here: clipping before background makes the fill follow the four
    // rounded corners, and safeClick comes after padding, so it is applied inside the padded area.
    // Top padding is the shared content padding while the bottom uses the style's own value, so
    // the vertical spacing can be asymmetric.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .clip(RoundedCornerShape(
                topStart = dimensionResource(data.style.corners.topStart),
                topEnd = dimensionResource(data.style.corners.topEnd),
                bottomEnd = dimensionResource(data.style.corners.bottomEnd),
                bottomStart = dimensionResource(data.style.corners.bottomStart)
            ))
            .background(colorResource(data.colorScheme.palette.backgroundColor))
            .padding(
                start = dimensionResource(data.style.horizontalPadding),
                top = dimensionResource(DimenResIds.contentPadding),
                end = dimensionResource(data.style.horizontalPadding),
                bottom = dimensionResource(data.style.bottomPadding)
            )
            .safeClick {
                // safeClick is attached even when onClick is null; the safe call then makes a tap
                // do nothing, and the trailing action icon is the only visual sign that the box
                // responds.
                data.onClick?.invoke()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge needs all four conditions: both timer fields set, the accent style, and accent
        // corners present. If any one is missing, control falls to the plain icon branch, so a
        // timerText with a non-accent style shows data.icon and the timer text is not rendered at
        // all. Checking accentCorners for null lets it be smart-cast for the shape below, while
        // the accent colour and paddings go through orZero() because they can still be null here.
        if (data.timerText != null && data.timerIcon != null && data.style == BannerStyle.BannerStyleAccent && data.style.accentCorners != null) {
            // Accent badge with the timer icon and timer text
            Row(
                modifier = Modifier
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(data.style.accentCorners.topStart),
                            topEnd = dimensionResource(data.style.accentCorners.topEnd),
                            bottomEnd = dimensionResource(data.style.accentCorners.bottomEnd),
                            bottomStart = dimensionResource(data.style.accentCorners.bottomStart)
                        )
                    )
                    .background(
                        color = colorResource(data.colorScheme.palette.accentBackgroundColor.orZero())
                    )
                    .padding(
                        horizontal = dimensionResource(data.style.accentHorizontalPadding.orZero()),
                        vertical = dimensionResource(data.style.accentVerticalPadding.orZero()),
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The timer icon uses the same shared tint as the other icons, not a colour taken
                // from the accent palette.
                Icon(
                    painter = painterResource(data.timerIcon),
                    contentDescription = null,
                    modifier = Modifier,
                    tint = iconTint
                )
                // Timer text uses the palette's text colour but the label typography, and gets its
                // own start padding to separate it from the icon.
                Text(
                    text = buildAnnotatedString {
                        // Tabular digits
                        withStyle(
                            style = SpanStyle(
                                fontFeatureSettings = "tnum"
                            )
                        ) {
                            // With the OpenType tnum feature every digit has the same advance
                            // width, so a ticking value going from 09:59 to 10:00 keeps its width
                            // and the badge does not jitter.
                            append(data.timerText)
                        }
                    },
                    modifier = Modifier.padding(
                        start = dimensionResource(DimenResIds.timerTextStartPadding)
                    ),
                    style = getLocalTypography().label.medium,
                    color = colorResource(data.colorScheme.palette.textColor)
                )
            }

        } else if (data.icon != null) {
            // The leading icon is drawn only when no timer badge is shown; with the badge present,
            // data.icon is ignored even if it is set.
            Icon(
                painter = painterResource(data.icon),
                contentDescription = null,
                modifier = Modifier,
                tint = iconTint
            )
        }

        // weight(1f) gives the message all width left after the icons, so long text wraps instead
        // of pushing the action icon off the row; for example, in a 300dp content area with two
        // icons measuring 24dp each, the text gets 252dp, and its horizontal padding is taken out
        // of that share. The text is resolved and passed through TextFormatter into an annotated
        // string.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(DimenResIds.contentPadding),
                    vertical = dimensionResource(DimenResIds.textVerticalPadding)
                )
                .weight(1f),
            text = TextFormatter.toAnnotatedString(data.text.resolveString()),
            style = getLocalTypography().body.medium,
            color = colorResource(data.colorScheme.palette.textColor)
        )

        // Shown only when the box is clickable
        if (data.onClick != null)
            // The drawable comes from AlertColors rather than from data, so every clickable box
            // shows the same action icon, tinted like the other icons.
            Icon(
                painter = painterResource(AlertColors.actionIcon),
                contentDescription = null,
                modifier = Modifier,
                tint = iconTint
            )
    }
}

/**
 * Previews come in pairs per palette: the plain variant passes a leading icon, no click handler
 * and a null secondary swatch, while the clickable variant drops the icon, sets a secondary swatch
 * and passes an empty onClick so the trailing action icon appears. None of them passes style, so
 * each uses whatever InfoBoxData provides by default.
 */
@Preview
@Composable
private fun Preview_InfoBox_Primary_Attention() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryAttention,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

/**
 * Clickable counterpart of the attention preview; with icon null and no timer fields, the row
 * starts directly with the text.
 */
@Preview
@Composable
private fun Preview_InfoBox_Primary_Attention_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryAttention,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

/**
 * Same field values as the attention preview except for the palette, so any visual difference
 * comes from the warning palette's resources alone.
 */
@Preview
@Composable
private fun Preview_InfoBox_Primary_Warning() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryWarning,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Primary_Warning_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryWarning,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

/**
 * Error palette in the plain variant, with a leading icon and no action icon.
 */
@Preview
@Composable
private fun Preview_InfoBox_Primary_Error() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryError,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Primary_Error_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryError,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

/**
 * This is the only preview that sets timer fields. The badge is drawn only if InfoBoxData's
 * default style is the accent style with accent corners; otherwise, with icon null, the row shows
 * just the text and the action icon, and the timer fields have no effect.
 */
@Preview
@Composable
private fun Preview_InfoBox_Primary_Error_Timer_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPalettePrimaryError,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                ),
                timerIcon = DrawableResIds.sampleIcon,
                timerText = "Lorem ipsum",
            )
        )
    }
}

/**
 * Secondary palettes repeat the plain and clickable pairing of the primary ones, so a change to
 * the shared layout shows up across all of them.
 */
@Preview
@Composable
private fun Preview_InfoBox_Secondary_Attention() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryAttention,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Secondary_Attention_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryAttention,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Secondary_Warning() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryWarning,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Secondary_Warning_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryWarning,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview_InfoBox_Secondary_Error() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryError,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = null
                    )
                ),
                onClick = null,
                icon = DrawableResIds.sampleIcon,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}

/**
 * Last of the secondary set; with its plain sibling it shows the error palette's icon tint and
 * text colour against its background.
 */
@Preview
@Composable
private fun Preview_InfoBox_Secondary_Error_Clickable() {
    AppTheme {
        InfoBoxContainer(
            data = InfoBoxData(
                colorScheme = PaletteGroup(
                    palette = InfoBoxPaletteSecondaryError,
                    swatches = SwatchGroup(
                        primary = ColorsRaw.base,
                        secondary = ColorsRaw.base
                    )
                ),
                onClick = {},
                icon = null,
                text = InfoBoxTextData(
                    value = StringValue.DynamicString("Lorem ipsum dolor sit amet consectetuer adipiscing elit."),
                )
            )
        )
    }
}
