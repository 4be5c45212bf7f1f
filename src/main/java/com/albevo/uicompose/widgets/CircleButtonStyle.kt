/*
 * Holds the sizes and colour resource ids of a round icon button, and CircleButton draws one from
 * them: a circular Surface of style.size with the style's background, border and elevation,
 * holding one tinted Icon. The colours stay resource ids in the style and are resolved with
 * colorResource during composition, so the style carries no Color values itself.
 */
package com.albevo.uicompose.widgets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The look of a bordered round icon button: sizes, the caption style and the colour resources.
 */
data class CircleButtonStyle(
    val size: Dp,
    val iconSize: Dp,
    val borderWidth: Dp,
    val elevation: Dp,
    val padding: Dp,
    val textStyle: TextStyle,
    @ColorRes val backgroundColor: Int,
    @ColorRes val iconColor: Int,
    @ColorRes val textColor: Int,
    @ColorRes val borderColor: Int,
    @ColorRes val disabledColor: Int,
)

/**
 * A round button of [style] showing [iconRes].
 */
@Composable
fun CircleButton(
    style: CircleButtonStyle,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    /**
     * clip comes before clickable so the press ripple is drawn inside the circle rather than over
     * the square bounds.
     */
    Surface(
        modifier = Modifier.size(style.size).clip(CircleShape).clickable(onClick = onClick),
        shape = CircleShape,
        color = colorResource(style.backgroundColor),
        border = BorderStroke(style.borderWidth, colorResource(style.borderColor)),
        elevation = style.elevation,
    ) {
        // padding is applied outside size, so the icon's box is iconSize plus twice padding; for
        // example 24dp and 8dp give 40dp.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(style.padding).size(style.iconSize),
            tint = colorResource(style.iconColor),
        )
    }
}
