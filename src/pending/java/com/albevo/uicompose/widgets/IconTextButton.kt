/*
 * IconButton is the public entry. It hands drawLoadingButton the config, the loading and enabled
 * flags, an icon colour filter, a loading-button style id, a colour resolved from the theme's
 * primary colour and a content lambda. That lambda calls the private ButtonContent, which lays out
 * the label between optional 12 dp leading and trailing icons. ButtonContent switches text and
 * icons to the config's disabled colour whenever enabled is false.
 */
package com.albevo.uicompose.widgets

import unit.Dp
import app.res.colors.StyleIds
import theme.getColors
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import vectorres.ColorResolver

@Composable
private fun ButtonContent(
    text: String,
    config: ButtonConfig,
    isDisabled: Boolean,
    startIcon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    // Both colours are read once up front, and each element then picks one of them by isDisabled.
    val textColor = config.getContentColor()
    val disabledColor = config.getDisabledColor()

    // This 4 dp value serves both as the row's vertical padding and as the gap beside each icon;
    // the row's horizontal padding comes from config.iconSize.
    val horizonalPadding = 4f
    Row(
        modifier = Modifier.padding(
            horizontal = config.iconSize,
            vertical = Dp(horizonalPadding),
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (startIcon != null) {
            val iconSize = 12f
            Icon(
                painter = startIcon,
                contentDescription = "Starting icon",
                modifier = Modifier.width(Dp(iconSize))
                    .height(Dp(iconSize)),
                tint = when {
                    isDisabled -> disabledColor
                    else -> textColor
                },
            )
            // The spacer follows the leading icon here and precedes the trailing one below, so
            // each 4 dp gap appears only when its icon is present.
            Spacer(modifier = Modifier.width(Dp(horizonalPadding)))
        }
        val myTextStyle = config.getTextStyle()
        val color = when {
            isDisabled -> disabledColor
            else -> textColor
        }
        // The label stays on one line and is cut with an ellipsis when it is too wide.
        Text(
            text = text,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = myTextStyle
        )
        if (trailingIcon != null) {
            Spacer(modifier = Modifier.width(Dp(horizonalPadding)))
            val iconSize = 12f
            Icon(
                painter = trailingIcon,
                contentDescription = "Trailing icon",
                modifier = Modifier.width(Dp(iconSize))
                    .height(Dp(iconSize)),
                tint = when {
                    isDisabled -> disabledColor
                    else -> textColor
                },
            )
        }
    }
}

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    text: String,
    startIcon: Painter?=null,
    trailingIcon: Painter?=null,
    config: ButtonConfig,
    isLoading: Boolean=false,
    enabled: Boolean=true,
    onClick: () -> Unit
) {
    // The colour filter, the style id and the primary colour are gathered here and passed through
    // unchanged to drawLoadingButton.
    val colorFilter = config.getIconColorFilter()
    val themeStyle = StyleIds.loadingButton
    val color = ColorResolver.resolve(getColors().primary())
    drawLoadingButton(
        modifier, config, isLoading, enabled, colorFilter,
        {
            ButtonContent(
                text, config, !enabled, startIcon, trailingIcon
            )
        },
        themeStyle, color, onClick
    )
}
