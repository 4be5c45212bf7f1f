/*
 * Draws the map icon button with an animated count badge over its top-right corner, shifted 2dp up
 * and 2dp to the right.
 */
package com.albevo.feature_merchants_map.presentation.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.albevo.feature_merchants_map.MapResources

@Composable
internal fun drawWithBadge(count: Int, selected: Boolean, onClick: () -> Unit) {
    Box {
        // Drawn first, so the badge, which comes later in the Box, sits on top of it.
        drawIconButton(MapResources.mapIcon, selected, onClick)
        // The content animates each time count changes, and a count of zero or below shows no
        // badge.
        AnimatedContent(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 2.dp, y = (-2).dp),
            targetState = count,
            content = BadgeContentProvider.instance.getBadgeContent()
        )
    }
}
