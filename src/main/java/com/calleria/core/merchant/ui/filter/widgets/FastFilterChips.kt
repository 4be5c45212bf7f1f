/*
 * Draws a horizontally scrolling row of fast-filter chips, optionally led by a filter icon that
 * shows a count in an animated badge. FastFilterChips passes one shared ChipStyle to the icon and
 * to every FastFilterItem. Taps on the icon go to onClickFilterTag, and taps on a chip report that
 * FilterItem through onClick. applyTypeRestriction separately decides, from an isRestaurant flag,
 * whether a filter type applies.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle.SmallChipStyle
import com.albevo.uicompose.extensions.scaledClickable
import kotlin.ranges.coerceAtLeast
import app.res.colors.AppIcons
import app.res.colors.ColorIds

/**
 * The caller's modifier is chained after the built-in width, scroll and padding, so it adds to
 * them rather than replacing them; badgeCount is shown as given, not derived from items.
 */
@Composable
fun FastFilterChips(
    modifier: Modifier = Modifier,
    items: List<FilterItem>,
    config: ChipStyle,
    badgeCount: Int,
    onClickFilterTag: () -> Unit,
    onClick: (FilterItem) -> Unit,
    showFilterBadge: Boolean = true
) {
    val scrollState = rememberScrollState()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState)
            .padding(horizontal = config.horizontalPadding)
            .then(modifier)
    ) {
        // Filter icon with a badge for the selected count
        if (showFilterBadge) {
            // Bottom padding is 4.dp minus the style spacing, floored at zero: spacing 2.dp gives
            // 2.dp, and spacing 6.dp gives 0.dp.
            FilterBadgeIcon(
                badgeCount = badgeCount,
                modifier = Modifier
                    .padding(bottom = (4.dp - config.spacing).coerceAtLeast(0.dp))
                    .align(Alignment.Bottom),
                style = config,
                onClick = onClickFilterTag,
            )
        }
        // Both onSelectionChange and onClick get the same callback, so either path hands the
        // tapped FilterItem to the caller.
        items.forEach { item ->
            FastFilterItem(
                data = item,
                modifier = Modifier
                    .padding(
                        vertical = 4.dp,
                        horizontal = 2.dp
                    ),
                style = config,
                onSelectionChange = onClick,
                onClick = onClick
            )
        }
    }
}

/**
 * The icon is sized and padded from the ui-kit form of the style, while the badge uses the
 * ChipStyle's own height, text style and offset.
 */
@Composable
private fun FilterBadgeIcon(
    badgeCount: Int,
    modifier: Modifier = Modifier,
    style: ChipStyle = SmallChipStyle,
    onClick: () -> Unit
) {
    val uiKitStyle = style.toUiKitStyle()
    // The side is the icon height plus spacing, e.g. a 32.dp icon with 4.dp spacing gives 36.dp,
    // leaving a 4.dp strip above and to the right of the icon for the badge.
    Box(
        modifier = modifier
            .scaledClickable(0.8f, onClick = onClick)
            .size(
                width = uiKitStyle.getHeight() + style.spacing,
                height = uiKitStyle.getHeight() + style.spacing
            )
    ) {
        // Icon sits in the bottom-start corner, the count badge in the top-end corner
        Icon(
            imageVector = ImageVector.vectorResource(AppIcons.filter),
            contentDescription = null,
            modifier = Modifier
                .size(uiKitStyle.getHeight())
                .clip(CircleShape)
                .align(Alignment.BottomStart)
                .background(color = colorResource(ColorIds.colorIdLa1))
                .padding(uiKitStyle.startPadding),
            tint = colorResource(ColorIds.colorIdU1)
        )
        val badgeOffset = style.iconOffset
        // Keyed on the count, so a change animates between values; a count of 0 or below renders
        // nothing, so the badge fades out instead of showing 0.
        AnimatedContent(
            targetState = badgeCount,
            modifier = Modifier.align(Alignment.TopEnd),
            label = "",
        ) { count ->
            if (count > 0) {
                // Minimum width equals the height, so one digit gives a circle and longer counts
                // widen it.
                Badge(
                    modifier = Modifier
                        .clip(CircleShape)
                        .height(style.height)
                        .defaultMinSize(minWidth = style.height),
                    backgroundColor = colorResource(ColorIds.colorIdLc)
                ) {
                    val textStyle = style.textStyle
                    val color = colorResource(ColorIds.colorIdLv0)

                    // The offset moves the text at layout time without changing the badge's
                    // measured size.
                    Text(
                        text = count.toString(),
                        modifier = Modifier.offset { badgeOffset },
                        color = color,
                        textAlign = TextAlign.Center,
                        style = textStyle
                    )
                }
            }
        }
    }
}

/**
 * FREE_DELIVERY, UNDER_1_HOUR and UNDER_30_MIN yield isRestaurant, e.g. UNDER_30_MIN with false
 * gives false; PICKUP is always false.
 */
fun FastFilterType.applyTypeRestriction(isRestaurant: Boolean) = when (this) {
    FastFilterType.FREE_DELIVERY,
    FastFilterType.UNDER_1_HOUR,
    FastFilterType.UNDER_30_MIN -> isRestaurant
    FastFilterType.PICKUP -> false
    // Остальные доступны всегда
    else -> true
}
