/*
 * Draws a circular icon button with an optional corner badge, with every size, color and text
 * style taken from a CommonCircleButtonConfig. A remembered MutableInteractionSource is passed to
 * rippleClickable, and its pressed state picks the circle's background, so the ripple and the
 * color swap follow the same presses. A non-null label both insets the circle and draws the badge
 * over its top-end corner.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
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

import app.res.colors.ColorIds

import com.albevo.uicompose.extensions.coloredShadow
import com.albevo.uicompose.extensions.rippleClickable

/**
 * Passing a label, even an empty one, turns on both the badge and the counterInset padding around
 * the circle.
 */
@Composable
fun ActionButton(
    config: CommonCircleButtonConfig,
    iconRes: Int,
    label: String? = null,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // remember keeps one source across recompositions; a fresh source each time would lose the
    // press being tracked.
    val interactionSource = remember { MutableInteractionSource() }
    // Becomes true while a press interaction is active and false once it is released or cancelled,
    // recomposing the background color each time.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Padding comes before size in the circle's modifier chain, so the Box measures buttonSize
    // plus counterInset on every side. The shadow is added before clip so it is not cut off, and
    // clip comes before rippleClickable so the ripple stays inside the circle.
    Box {
        // With a label, config.counterInset pads the circle inside the Box, leaving room for the badge
        // at the corner.
        Surface(
            shape = CircleShape,
            color = if (isPressed) colorResource(config.pressedBackgroundColor) else colorResource(config.backgroundColor),
            elevation = 0.dp,
            modifier = (if (label == null) Modifier else Modifier.padding(config.counterInset))
                .size(config.buttonSize)
                .then(
                    if (config.shadowColor != null) {
                        // The null check above means config.shadowColor is set here, so the Color.Black
                        // fallback is never used.
                        Modifier.coloredShadow(
                            color = config.shadowColor?.let { colorResource(it) } ?: Color.Black,
                            offsetY = 6.dp,
                            blurRadius = 16.dp,
                            cornerRadius = config.buttonSize / 2
                        )
                    } else {
                        // With no shadowColor the chain goes straight from size to clip.
                        Modifier
                    }
                )
                .clip(CircleShape)
                .rippleClickable(
                    rippleColor = colorResource(config.pressedBackgroundColor),
                    interactionSource = interactionSource,
                    onClick = onClick
                )
        ) {
            // Filling the Surface centers the icon of iconSize within the buttonSize circle.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                // The icon tint follows the enabled flag, not the press state.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(config.iconSize),
                    tint = if (enabled.not()) colorResource(config.iconTintDisabled)
                    else colorResource(config.iconTint),
                )
            }
        }

        // A null label draws nothing here and leaves the circle unpadded.
        label?.let {
            // Width and height are both counterSize, so the CircleShape background is a round dot;
            // with showBadgeText false it shows as an empty dot.
            Text(
                text = if (config.showBadgeText) label else "",
                modifier = Modifier.align(Alignment.TopEnd)
                    .background(color = colorResource(ColorIds.labelBackground), shape = CircleShape)
                    .width(config.counterSize)
                    .height(config.counterSize),
                color = colorResource(config.counterTextColor),
                textAlign = TextAlign.Center,
                style = config.counterTextStyle,
            )
        }
    }
}
