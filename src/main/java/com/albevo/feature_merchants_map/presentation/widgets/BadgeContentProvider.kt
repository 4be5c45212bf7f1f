/*
 * Supplies one shared composable lambda that AnimatedContent uses to draw an integer count as a
 * small round badge. The lambda is built once in the companion object, and getBadgeContent hands
 * back that same object each time. Counts of zero or below draw nothing.
 */
package com.albevo.feature_merchants_map.presentation.widgets

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.getTypography
import com.albevo.feature_merchants_map.MapColors

class BadgeContentProvider {
    /**
     * Returns the stored lambda rather than building a new one, so every caller shares one content
     * block.
     */
    fun getBadgeContent(): @Composable AnimatedContentScope.(Int) -> Unit = badgeContent

    companion object {
        val instance = BadgeContentProvider()
        private val badgeContent: @Composable (AnimatedContentScope.(Int) -> Unit) =
            @Composable {
                // A zero or negative count emits nothing, so going from 0 to 1 animates a badge in
                // and going from 1 to 0 animates it out.
                if (it > 0) {
                    // The fixed 16dp height and 16dp minimum width keep a one-digit count round.
                    // Longer text such as "128" widens the badge, and the 50% corners of
                    // CircleShape then give a pill shape.
                    Badge(
                        modifier = Modifier
                            .clip(CircleShape)
                            .height(16.dp)
                            .defaultMinSize(minWidth = 16.dp),
                        backgroundColor = colorResource(MapColors.badgeContainer)
                    ) {
                        // Badge lays out its content in a row, so this align centres the number
                        // vertically within the 16dp height.
                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = it.toString(),
                            color = colorResource(MapColors.badgeText),
                            textAlign = TextAlign.Center,
                            style = getTypography().label.small
                        )
                    }
                }
            }
    }
}
