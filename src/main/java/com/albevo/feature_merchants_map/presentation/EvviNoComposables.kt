/*
 * Draws a map tooltip: a rounded text bubble with an arrow icon beneath it, both in the tooltip
 * background color at 80% opacity. The public content lambda is an AnimatedVisibilityScope
 * extension, so it can be handed straight to AnimatedVisibility as content. It only brings the
 * private ContentDrawer into scope and calls its drawContent.
 */
package com.albevo.feature_merchants_map.presentation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.feature_merchants_map.MapColors
import com.albevo.feature_merchants_map.MapResources
import com.albevo.feature_merchants_map.MerchantsStrings
import theme.getTypography

object EvviNoComposables {

    /**
     * with(ContentDrawer) is needed because drawContent is a member extension, callable only while
     * ContentDrawer is in scope.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(ContentDrawer) { drawContent() }
    }

    private object ContentDrawer {

        @Composable
        fun AnimatedVisibilityScope.drawContent() {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Computed once so that the bubble background and the arrow tint are exactly the
                // same color.
                val haloColor: Color = colorResource(MapColors.tooltipBackground).copy(alpha = 0.8f)
                // Modifier order matters here: the 47dp horizontal padding comes before clip and
                // background, so it stays outside the bubble. The 12dp/16dp padding after them
                // lies inside the colored area.
                Text(
                    text = stringResource(MerchantsStrings.mapTooltip),
                    style = getTypography().body.medium,
                    color = colorResource(MapColors.tooltipText),
                    modifier = Modifier
                        .padding(horizontal = 47.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(color = haloColor)
                        .padding(vertical = 12.dp, horizontal = 16.dp)
                )

                val iconPadding: Dp = 10.dp
                val iconHeightCorrection: Dp = 0.55.dp
                // offset moves only where the icon is drawn, not its layout slot, so the arrow is
                // drawn 0.55dp higher and overlaps the bubble's bottom edge; the null
                // contentDescription keeps the icon out of accessibility.
                Icon(
                    ImageVector.vectorResource(MapResources.tooltipArrow),
                    null,
                    tint = haloColor,
                    modifier = Modifier.offset(y = -iconHeightCorrection),
                )
                // Shrinks the spacer by the same correction: 10 - 0.55 = 9.45dp. Together with the
                // 0.55dp the arrow was lifted, this keeps 10dp between the drawn arrow and the
                // column's bottom.
                Spacer(modifier = Modifier.size(iconPadding - iconHeightCorrection))
            }
        }
    }
}
