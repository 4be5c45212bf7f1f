/*
 * Renders a ChipStyle's icon from a local drawable when one is set, and otherwise loads it from
 * its URL. The tint animates between colours when selection changes, and the icon can be clipped
 * to a circle.
 */
package com.albevo.core.ui_kit.models

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

import coil.compose.rememberAsyncImagePainter

@Composable
fun IconItemContent(
    item: ChipStyle,
    iconModifier: Modifier = Modifier,
    selected: Boolean = true,
) {
    // The selected tint is used only while selected and falls back to the regular tint
    val tintRes = (if (selected) item.selectedTintRes else null) ?: item.tintRes
    // Having no tint resource at all yields null here, which becomes Color.Unspecified below.
    val tintColor = tintRes?.let { colorResource(it) }

    // Icon applies no tint for Color.Unspecified, so an untinted style keeps its image's own
    // colours.
    val animatedTint by animateColorAsState(
        targetValue = tintColor ?: Color.Unspecified,
        label = "tintAnim",
    )
    // The resource icon takes precedence, and iconUrl is loaded only when iconRes is null.
    val painter = if (item.iconRes != null) {
        painterResource(item.iconRes!!)
    } else {
        rememberAsyncImagePainter(
            model = item.iconUrl,
            contentScale = ContentScale.Crop,
        )
    }
    Icon(
        painter = painter,
        modifier = if (item.isCircular)
            iconModifier.clip(CircleShape)
        else iconModifier,
        tint = animatedTint,
        contentDescription = null,
    )
}
