/*
 * Draws a 48dp round map button with a soft shadow, a background fill and a vector icon. The
 * selected flag drives two things: the icon tint, which animates between two colours, and whether
 * taps reach onClick. The shadow comes before the clip in the modifier chain, so the circular clip
 * does not cut it off.
 */
package com.albevo.feature_merchants_map.presentation.widgets

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_merchants_map.MapColors
import com.albevo.uicompose.extensions.scaledClickable
import com.albevo.uicompose.extensions.coloredShadow as topInnerShadow

/**
 * selected defaults to true, so a caller that leaves it out gets a tinted button that responds to
 * taps.
 */
@Composable
internal fun drawIconButton(
    iconRes: Int,
    selected: Boolean = true,
    onClick: () -> Unit
) {
    // When selected flips, the tint fades from the current colour to the new target instead of
    // switching at once.
    val iconTint by animateColorAsState(
        targetValue = colorResource(if (selected) MapColors.selectedIconTint else MapColors.unselectedIconTint)
    )

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(48.dp)
            .topInnerShadow(
                color = Color.Black.copy(alpha = 0.08f),
                borderRadius = 24.dp,
                shadowRadius = 4.dp
            )
            .clip(CircleShape)
            .background(colorResource(MapColors.buttonBackground))
            // clicks are ignored while the button is not selected
            .scaledClickable { if (selected) onClick() }
    ) {
        // A null contentDescription gives accessibility services no label for this icon.
        Icon(
            imageVector = ImageVector.vectorResource(iconRes),
            modifier = Modifier.align(Alignment.Center),
            contentDescription = null,
            tint = iconTint
        )
    }
}
