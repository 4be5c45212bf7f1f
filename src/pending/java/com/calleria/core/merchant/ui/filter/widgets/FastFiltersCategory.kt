/*
 * Renders a horizontally scrolling row of fast-filter chips, optionally led by a round filter icon
 * that carries an animated count badge. A FilterConfig drives padding, spacing, chip size and
 * badge metrics for both the row and the icon. Chip clicks and the icon click go to separate
 * caller callbacks. A FastFilterType extension decides each type's availability from a pickup
 * flag.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.clickableFraction
import com.albevo.uicompose.theme.AppTheme
import resources.R

@Composable
fun FastFiltersCategory(
    modifier: Modifier = Modifier,
    items: List<FastFilterChipData>,
    config: FilterConfig,
    count: Int,
    onClickFilterTag: () -> Unit,
    onClick: (FastFilterChipData) -> Unit,
    isAvailable: Boolean = true,
) {
    // The caller's modifier is chained after the width, scroll and padding modifiers through then,
    // so it adds to them rather than replacing them.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = config.padding())
            .then(modifier),
    ) {

        // The filter icon and its badge appear only when isAvailable is true; the chips are drawn
        // either way.
        if (isAvailable) {
            FilterTag(
                count = count,
                modifier = Modifier
                    .padding(bottom = (FILTER_TAG_BOTTOM_PADDING.dp - config.spacing()).coerceAtLeast(0.dp))
                    .align(Alignment.Bottom),
                config = config,
                onClick = onClickFilterTag
            )
        }

        items.forEach {
            // The chip's click and its second callback both go to onClick
            FastFilterChip(
                it,
                Modifier.padding(vertical = 4.dp, horizontal = 2.dp),
                config,
                onClick,
                onClick,
            )
        }
    }
}

@Composable
private fun FilterTag(
    count: Int,
    modifier: Modifier = Modifier,
    config: FilterConfig = FilterConfig.Page,
    onClick: () -> Unit,
) {
    val chipStyle = config.toChipStyle()
    // The box is larger than the icon by the config spacing in both width and height. The icon is
    // pinned to the bottom start, which leaves a strip at the top end where the badge sits.
    Box(
        modifier = modifier
            .clickableFraction(
                ripple = 0.8f,
                onClick = onClick
            )
            .size(
                width = chipStyle.size() + config.spacing(),
                height = chipStyle.size() + config.spacing()
            ),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_filter),
            contentDescription = null,
            modifier = Modifier
                .size(chipStyle.size())
                .clip(CircleShape)
                .align(Alignment.BottomStart)
                .background(colorResource(R.color.icon_background))
                .padding(chipStyle.padding()),
            tint = colorResource(R.color.icon_tint),
        )

        // The offset is read once outside the animated content and applied in the layout phase
        // through the lambda form of offset.
        val badgeOffset = config.badgeOffset()
        // Changing the count animates between the old and new content. For a count of zero or
        // below, the content is empty, so the badge transitions out.
        AnimatedContent(
            targetState = count,
            modifier = Modifier.align(Alignment.TopEnd),
            label = "",
        ) {
            if (it > 0) {
                Badge(
                    modifier = Modifier
                        .clip(CircleShape)
                        .height(config.badgeSize())
                        .defaultMinSize(minWidth = config.badgeSize()),
                    backgroundColor = colorResource(R.color.error),
                ) {
                    Text(
                        text = it.toString(),
                        style = config.badgeTextStyle(),
                        color = colorResource(R.color.text_on_color),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.offset { badgeOffset },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun FilterTagPreview() {
    AppTheme {
        // The three tags show counts of 0 with no badge, and 11 and 99 with two-digit badges.
        Column(
            modifier = Modifier.padding(vertical = 12.dp, horizontal = 16.dp)
        ) {
            FilterTag(
                modifier = Modifier,
                count = 0,
                config = FilterConfig.Page,
                onClick = {}
            )
            FilterTag(
                modifier = Modifier,
                count = 11,
                config = FilterConfig.Page,
                onClick = {}
            )
            FilterTag(
                modifier = Modifier,
                count = 99,
                config = FilterConfig.Page,
                onClick = {}
            )
        }
    }
}

/**
 * FREE_DELIVERY, UNDER_30_MIN and UNDER_1_HOUR take the value of isPickupAvailable, PICKUP is
 * always false, and every other type is true. With isPickupAvailable false, only the types outside
 * those four are true.
 */
fun FastFilterType.isAvailable(
    isPickupAvailable: Boolean,
) = when (this) {
    FastFilterType.FREE_DELIVERY,
    FastFilterType.UNDER_30_MIN,
    FastFilterType.UNDER_1_HOUR -> isPickupAvailable

    FastFilterType.PICKUP -> false
    else -> true
}

/**
 * Unitless; it becomes dp where the tag's bottom padding is computed.
 */
private const val FILTER_TAG_BOTTOM_PADDING = 4
