/*
 * Draws a round icon button styled by a CircleButtonConfig, with an optional label badge pinned to
 * the top-end corner. The modifier chain adds padding (only when there is a label), a fixed circle
 * size, an optional coloured shadow, a circular clip and a ripple click handler. One interaction
 * source feeds both the ripple and the pressed state, so the surface shows pressedColor while it
 * is held and backgroundColor otherwise. useBrandIcon chooses between selectedIconColor and
 * iconColor for the icon tint.
 */
package com.albevo.uicompose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.rippleClickable
import com.albevo.uicompose.theme.AppTheme
import res.Palette

@Composable
fun CircleButton(
    config: CircleButtonConfig,
    @DrawableRes iconResId: Int,
    label: String? = null,
    onClick: () -> Unit,
    useBrandIcon: Boolean = false
) {
    Box {
        // remember keeps the same source across recompositions, so the ripple and the pressed
        // state observe the same presses.
        val interactionSource = remember { MutableInteractionSource() }
        // Each press and release changes this value and recomposes, which swaps the surface
        // colour.
        val pressed by interactionSource.collectIsPressedAsState()

        // Padding is added only with a label, so the outer Box is larger than the circle and the
        // badge at TopEnd can sit over that margin. Without a label the Box is exactly circleSize.
        var buttonModifier = (if (label != null) Modifier.padding(config.circlePadding) else Modifier)
            .size(config.circleSize)
        // The shadow is applied before clip, so it is drawn around the circular bounds; without a
        // configured colour no shadow is drawn at all.
        if (config.shadowColor != null) {
            // A border radius of half the circle size makes the shadow's outline match the round
            // clip.
            buttonModifier = buttonModifier.coloredShadow(
                color = config.shadowColor?.let { colorResource(it) } ?: Color.Black,
                borderRadius = config.circleSize / 2,
                shadowRadius = 6.dp
            )
        }

        // Elevation is zero, so the only shadow is the configured coloured one.
        Surface(
            modifier = buttonModifier.clip(CircleShape).rippleClickable(
                rippleColor = colorResource(config.pressedColor),
                interactionSource = interactionSource,
                onClick = onClick
            ),
            shape = CircleShape,
            color = if (pressed) colorResource(config.pressedColor)
            else colorResource(config.backgroundColor),
            elevation = 0.dp
        ) {
            // The inner Box fills the whole circle so the icon, drawn at iconSize, is centred.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = null,  // decorative icon
                    modifier = Modifier.size(config.iconSize),
                    tint = if (useBrandIcon) colorResource(config.selectedIconColor)
                    else colorResource(config.iconColor)
                )
            }
        }
        // When showLabel is false, the badge still draws as an empty circle with its background,
        // because only the text is blanked.
        if (label != null) {
            // Label badge in the top end corner of the button
            Text(
                text = if (config.showLabel) label else "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(colorResource(Palette.labelBackground), CircleShape)
                    .width(config.labelSize)
                    .height(config.labelSize),
                color = colorResource(config.labelColor),
                textAlign = TextAlign.Center,
                style = config.labelStyle
            )
        }
    }
}

@Composable
fun CircleButton_Preview() {
    AppTheme {
        // The preview passes a label and useBrandIcon so that both the badge and the selected icon
        // tint appear.
        CircleButton(
            config = BRANDING_CIRCLE_BUTTON_CONFIG,
            iconResId = DrawableResources.ic_splash_logo,
            label = "Label",
            onClick = {},
            useBrandIcon = true
        )
    }
}
