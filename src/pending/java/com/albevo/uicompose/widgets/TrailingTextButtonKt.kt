/*
 * Renders a button whose content is a single row: an optional round badge, the main text, a
 * trailing text and an optional icon. TrailingTextButton hands loading, enabling, colour override
 * and clicks to DrawLoadingButton, and passes a lambda that draws ButtonLabelContent as its
 * content. Every colour, text style, size and icon in the row comes from the DefaultButtonTheme
 * given as config. When animation is on, the trailing text is painted with a gradient that slides
 * back and forth.
 */
package com.albevo.uicompose.widgets

import android.graphics.Shader
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.Colors

/**
 * The row holds the badge, main text, trailing text and icon in that order from the start. A null
 * label leaves out both the badge and its 4 dp spacer.
 */
@Composable
private fun ButtonLabelContent(
    label: String? = null,
    text: String,
    trailingText: String,
    isBackEnabled: Boolean,
    isAnimated: Boolean,
    config: DefaultButtonTheme,
    isEnabled: Boolean
) {

    val primaryColor = config.getBackgroundColor()
    val disabledColor = config.getDisabledColor()
    val iconSize = config.getIconSize()

    // The horizontal padding reuses the theme's icon size, so the row's inset grows with the icon.
    Row(
        modifier = Modifier
            .padding(horizontal = iconSize, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // scale holds the main text colour: the theme's disabled colour when isEnabled is false,
        // its background colour otherwise. No other element changes with isEnabled.
        val scale = when {
            !isEnabled -> disabledColor
            else -> primaryColor
        }

        label?.let {
            // The badge is fixed at 20 dp. With one line and Clip overflow, a longer label is cut
            // off instead of enlarging the circle.
            Text(
                modifier = Modifier
                    .background(color = Color.White, shape = CircleShape)
                    .defaultMinSize(minWidth = 20.dp)
                    .size(20.dp)
                    .padding(vertical = 0.dp, horizontal = 2.dp),
                text = it,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = config.getSubtitleStyle(),
                color = config.getIconTint(),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.width(4.dp))
        }

        // weight(1f) gives the main text whatever width the badge, trailing text and icon leave
        // after they are measured. Those keep their natural size, so the main text is the one that
        // gets clipped.
        Text(
            modifier = Modifier
                .weight(weight = 1f)
                .padding(end = 16.dp),
            text = text,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = config.getTextStyle(),
            color = scale,
            textAlign = TextAlign.Start,
        )

        var tinySubTitleTextStyle = config.getCaptionStyle()
        if (isAnimated) {
            val infiniteTransition = rememberInfiniteTransition(label = "Infinite transition")
            // offset moves linearly from 0 to 1 over 1800 ms, then back again because of Reverse,
            // so one full sweep out and back takes 3600 ms.
            val offset by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation =
                    tween(
                        durationMillis = 1800,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "offset animation"
            )

            val colorList = listOf(
                colorResource(id = Colors.oliveGreen),
                colorResource(id = Colors.orange)
            )

            // The gradient is shifted by the animated offset, so the brush is rebuilt whenever it changes.
            val brush = remember(offset) {
                object : ShaderBrush() {
                    override fun createShader(size: Size): Shader {
                        // The gradient shifts along the box's diagonal. For a 100 by 20 box at
                        // offset 0.5, it runs from (50, 10) to (150, 30). Mirror tiling fills the
                        // area before the start point with reflected colours, so the text stays
                        // covered.
                        val widthOffset = size.width * offset
                        val heightOffset = size.height * offset
                        return LinearGradientShader(
                            colors = colorList,
                            from = Offset(widthOffset, heightOffset),
                            to = Offset(widthOffset + size.width, heightOffset + size.height),
                            tileMode = TileMode.Mirror
                        )
                    }
                }
            }

            // The brush goes only into the trailing text's style; the badge and the main text keep
            // their plain colours.
            tinySubTitleTextStyle = tinySubTitleTextStyle.copy(
                brush = brush
            )
        }
        Text(
            text = trailingText,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = tinySubTitleTextStyle.copy(textDirection = TextDirection.Ltr),
            color = config.getSelectedTextColor(),
            modifier = Modifier.padding(end = 4.dp),
        )

        // The icon takes the theme's disabled text colour as its tint, whatever the value of
        // isEnabled.
        if (isBackEnabled) {
            Icon(
                imageVector = config.getIcon(),
                contentDescription = "Trailing icon",
                tint = config.getDisabledTextColor()
            )
        }

    }
}

/**
 * config defaults to a new DefaultButtonTheme. The same instance themes the loading button and the
 * label row, and isEnabled reaches both of them.
 */
@Composable
fun TrailingTextButton(
    modifier: Modifier = Modifier,
    text: String,
    trailingText: String,
    label: String?,
    isBackEnabled: Boolean,
    config: DefaultButtonTheme = DefaultButtonTheme(),
    isLoading: Boolean = false,
    isEnabled: Boolean = true,
    isAnimated: Boolean,
    colorOverride: Color? = null,
    onClick: () -> Unit
) {
    // The loading colour comes from a fixed colour resource rather than from config.
    DrawLoadingButton(
        modifier = modifier,
        theme = config,
        isLoading = isLoading,
        isEnabled = isEnabled,
        colorOverride = colorOverride,
        loadingColor = colorResource(id = Colors.fcMalachite),
        buttonContent = {
            ButtonLabelContent(
                label = label,
                text = text,
                trailingText = trailingText,
                isBackEnabled = isBackEnabled,
                isAnimated = isAnimated,
                config = config,
                isEnabled = isEnabled
            )
        },
        onClick = onClick
    )
}
