/*
 * Builds a button whose content is a centred row with an optional start icon, a one-line label and
 * an optional end icon, plus an optional caption line underneath. actionButton passes this layout
 * as a content lambda to drawLoadingButton, together with the modifier, theme config, flags,
 * shape, a button style id, an accent colour from resources and the click handler. The row's
 * colours come from the DefaultButtonTheme2 config. The caption switches between two resource
 * colours. Both choices depend on the boolean passed in as enabled.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.colors.ColorIds
import resources.DimenIds
import app.res.colors.StyleIds
import theme.getAppTheme

@Composable
private fun layoutLabeledIcons(
    text: String,
    secondaryText: String? = null,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    config: DefaultButtonTheme2,
    enabled: Boolean
) {
    // Both colours are read once here, so the icons and the label use the same values.
    val backgroundColor = config.getBackgroundColor()
    val disabledColor = config.getDisabledColor()

    val modifier1 = Modifier
    // The outer column fills the available width and is inset by 4dp vertically and by the
    // config's horizontal padding, a plain number converted to dp (for example, 16 gives 16.dp on
    // each side).
    val modifier2 = Modifier
        .padding(
            vertical = 4.dp,
            horizontal = config.getHorizontalPadding().dp
        ).fillMaxWidth()
    Column(
        modifier = modifier2,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = modifier1,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (startIcon != null) {
                Icon(
                    startIcon,
                    "Starting icon",
                    tint = when(enabled) {
                        // When enabled is false the tint is the config's disabled colour; any
                        // other value uses its background colour. The start icon, label and end icon
                        // share this mapping, so all three change colour together.
                        false -> disabledColor
                        else -> backgroundColor
                    }
                )
                // This spacer is added only when there is a start icon, so a label without icons
                // has no offset.
                Spacer(modifier = Modifier.width(4.dp))
            }
            // With maxLines of 1 and Ellipsis, a long label is cut off with an ellipsis and the
            // button does not grow taller.
            Text(
                text = text,
                style = config.getTextStyle(),
                color = when(enabled) {
                    false -> disabledColor
                    else -> backgroundColor
                },
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (endIcon != null) {
                // The gap is placed before the trailing icon so that it always separates the icon
                // from the label.
                Spacer(modifier = Modifier.width(4.dp))
                // The trailing icon is sized to a square of DimenIds.trailingIconSize, while the
                // start icon keeps the Icon default size.
                Icon(
                    endIcon,
                    "Trailing icon",
                    modifier = Modifier
                        .width(dimensionResource(DimenIds.trailingIconSize))
                        .height(dimensionResource(DimenIds.trailingIconSize)),
                    tint = when(enabled) {
                        false -> disabledColor
                        else -> backgroundColor
                    }
                )
            }

        }

        if (secondaryText != null) {
            Spacer(modifier = Modifier.height(2.dp))
            // The caption ignores the config and uses fixed resource colours and the caption style
            // from getAppTheme instead.
            Text(
                text = secondaryText,
                color = when(enabled) {
                    false -> colorResource(ColorIds.secondaryTextInactive)
                    else -> colorResource(ColorIds.secondaryTextActive)
                },
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getAppTheme().typography.caption,
            )
        }
    }

}


/**
 * enabled defaults to false and only reaches drawLoadingButton. The content colours follow
 * canBePressed, which is passed positionally into layoutLabeledIcons' enabled parameter.
 */
@Composable
fun actionButton(
    modifier: Modifier = Modifier,
    text: String,
    secondaryText: String? = null,
    startIcon: Painter? = null,
    endIcon: Painter? = null,
    config: DefaultButtonTheme2 = DefaultButtonTheme2(),
    enabled: Boolean = false,
    canBePressed: Boolean = true,
    shape : Shape? = null,
    onClick : () -> Unit
) {

    // contentImpl is named but stays in its own position, which lets the arguments after it remain
    // positional, so their order must match drawLoadingButton's parameter list.
    return drawLoadingButton(
        modifier,
        config,
        enabled,
        canBePressed,
        shape,
        contentImpl = {layoutLabeledIcons(text,secondaryText,startIcon,endIcon,config = config,canBePressed)},
        StyleIds.buttonStyle,
        colorResource(ColorIds.buttonAccent),
        onClick
    )
}
