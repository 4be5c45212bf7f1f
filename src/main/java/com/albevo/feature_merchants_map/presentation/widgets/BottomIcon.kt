/*
 * Draws a round, shadowed 48dp button around a vector icon whose tint animates between the
 * selected and unselected colours, and forwards taps to its callback only while selected.
 */
package com.albevo.feature_merchants_map.presentation.widgets

import androidx.annotation.DrawableRes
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
import com.albevo.feature_merchants_map.MapColorIds
import com.albevo.uicompose.extensions.appClickable as clickable
import com.albevo.uicompose.extensions.coloredShadow as withShadow

@Composable
fun BottomIcon(
    @DrawableRes icon: Int,
    selected: Boolean = true,
    onClick: () -> Unit
) {
    // The target colour is picked from the selected flag on each recomposition, and
    // animateColorAsState fades from the previous tint to it instead of switching at once.
    val tint by animateColorAsState(
        colorResource(if (selected) MapColorIds.iconSelected else MapColorIds.iconUnselected)
    )
    // The shadow is applied before the circular clip so it still shows outside the circle, while
    // the background and the click area are confined to the clip.
    Box(
        modifier = Modifier
            .size(48.dp)
            .withShadow(
                color = Color.Black.copy(alpha = 0.08f),
                borderRadius = 24.dp,
                blurRadius = 4.dp
            )
            .clip(CircleShape)
            .background(color = colorResource(MapColorIds.iconBackground))
            // Clicks are ignored while the icon is not selected
            .clickable {
                if (selected) onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // Only the icon takes the animated tint; the background colour stays the same whichever
        // state the button is in.
        Icon(
            imageVector = ImageVector.vectorResource(icon),
            tint = tint,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
