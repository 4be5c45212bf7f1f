/*
 * Shows the filter BottomIcon with a count badge at its top-right corner that animates between
 * counts and hides when the count is zero or below.
 */
package com.albevo.feature_merchants_map.presentation.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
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
import com.albevo.feature_merchants_map.MapColorIds
import com.albevo.feature_merchants_map.MapResources
import com.albevo.uicompose.theme.appTypography

@Composable
fun FilterTag(
    count: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box {
        // Selection and the click callback pass straight through, so taps reach onClick only while
        // selected.
        BottomIcon(MapResources.filterIcon, selected, onClick)
        // Each change of count animates from the old content to the new, and shownCount is the
        // value being drawn during the transition.
        AnimatedContent(
            targetState = count,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 2.dp, y = (-2).dp)
        ) { shownCount ->
            if (shownCount > 0) {
                // A count of zero or less draws nothing, so going from 3 to 0 fades the badge out
                // instead of showing 0.
                Badge(
                    modifier = Modifier
                        .clip(CircleShape)
                        .height(16.dp)
                        .defaultMinSize(16.dp),
                    backgroundColor = colorResource(MapColorIds.badgeBackground)
                ) {

                    // The badge is fixed at 16dp tall and at least 16dp wide, so a two-digit count
                    // widens it.
                    Text(
                        "$shownCount",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        color = colorResource(MapColorIds.badgeText),
                        textAlign = TextAlign.Center,
                        style = appTypography().label.small
                    )
                }
            }
        }
    }
}
