/*
 * Draws a pill-shaped segmented tab bar with one equal-width tab per item and a highlight that
 * slides under the selected tab. SegmentedTabs measures the space it has, splits it among the tabs
 * after taking out the gaps, and passes the resulting offset to Indicator, while Tab draws each
 * label and optional icon. The caller owns the selection: the bar only reflects selectedTab and
 * hands clicks back through onClick with the item and its index. Children of the box stack in call
 * order, so the optional tracks come first, then the indicator, then the tabs on top.
 */
package com.albevo.uicompose.widgets.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.AppDimens
import app.res.colors.ColorIds
import theme.getTypography
import com.albevo.uicompose.extensions.debouncedClickableWithIndication
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.widgets.RemoteImage

@Composable
fun SegmentedTabs(
    items: List<SegmentedTabItem>,
    selectedTab: Int,
    onClick: (item: SegmentedTabItem, index: Int) -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    indicatorColor: Color = Color.Unspecified,
    indicatorHeight: Dp = dimensionResource(AppDimens.tabSpacing),
    tabHeight: Dp = dimensionResource(AppDimens.tabRowHeight),
    selectedTabColor: Color = if (scrollable) {
        colorResource(ColorIds.tabRowBackgroundScrollable)
    } else {
        colorResource(ColorIds.tabRowBackground)
    }
) {
    // The tab width below divides by items.size, so an empty list would divide by zero.
    require(items.isNotEmpty()) { "Items should not be empty" }
    val tabSpacing = dimensionResource(AppDimens.tabSpacing)
    // Padding by indicatorHeight on every side shrinks the constraints the content sees, so
    // maxWidth below is already the inner width.
    BoxWithConstraints(
        modifier = modifier
            .height(tabHeight)
            .clip(CircleShape)
            .background(selectedTabColor)
            .padding(indicatorHeight)
    ) {
        // Width of one tab once the spacing between tabs is taken out
        val totalSpacing = tabSpacing * (items.size - 1)
        // Example: with an inner width of 300dp, 3 items and 8dp spacing, totalSpacing is 16dp and
        // each tab is about 94.67dp wide.
        val tabWidth = (this.maxWidth - totalSpacing) / items.size
        // Each step to the right is one tab plus one gap. With the numbers above, selectedTab 2
        // gives (94.67 + 8) * 2, about 205.33dp, which is the left edge of the third tab. The
        // low-bouncy spring lets the indicator overshoot slightly before it settles.
        val indicatorOffsetX by animateDpAsState(
            targetValue = (tabWidth + tabSpacing) * selectedTab,
            animationSpec = spring(
                dampingRatio = Spring.DampingRatioLowBouncy,
                stiffness = Spring.StiffnessMedium
            ),
            label = "indicatorOffsetAnim"
        )

        // The padding was applied to both the top and the bottom, so it is subtracted twice to get
        // the inner height.
        val heightValue = tabHeight - (indicatorHeight * 2)
        // Tracks are drawn only when the caller supplies a colour. They use the same weight and
        // spacing as the tab row, so each track lines up under its tab.
        if (indicatorColor != Color.Unspecified) {
            Row(
                modifier = Modifier
                    .height(heightValue),
                horizontalArrangement = Arrangement.spacedBy(tabSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                repeat(items.size) {
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(heightValue)
                            .clip(CircleShape)
                            .background(indicatorColor)
                    )
                }
            }
        }

        // Declared after the tracks and before the tab row, so it covers the tracks but stays
        // beneath the labels.
        Indicator(
            height = heightValue,
            width = tabWidth,
            offsetX = indicatorOffsetX,
            color = if (scrollable) colorResource(ColorIds.tabIndicatorScrollable) else colorResource(ColorIds.tabIndicator)
        )

        Row(
            modifier = Modifier
                .height(heightValue),
            horizontalArrangement = Arrangement.spacedBy(tabSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives each tab the same share that tabWidth assumes, which keeps the
            // indicator aligned. If selectedTab is out of range, no tab is marked selected, yet
            // the indicator offset is still computed from that index.
            items.forEachIndexed { idx, item ->
                Tab(
                    selected = idx == selectedTab,
                    text = item.text.resolveString(),
                    icon = item.iconRes,
                    onClick = {
                        onClick.invoke(
                            item,
                            idx
                        )
                    },
                    modifier = Modifier
                        .weight(1f)
                        .height(heightValue),
                    scrollable = scrollable
                )
            }
        }
    }
}

/**
 * Spacer of the given size with a pill background. The offset only moves where it is drawn, not
 * its layout slot, which is why it can sit in the box's top-left corner and be shifted across.
 */
@Composable
private fun Indicator(
    height: Dp,
    width: Dp,
    offsetX: Dp,
    color: Color
) {
    Spacer(
        modifier = Modifier
            .height(height)
            .width(width)
            .offset(x = offsetX)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
private fun Tab(
    selected: Boolean,
    text: String,
    icon: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false
) {
    // The same animated colour drives the label and the icon tint, so both change together when
    // the selection changes.
    val textColorState = animateColorAsState(
        targetValue = if (selected) {
            if (scrollable) colorResource(ColorIds.tabTextSelectedScrollable) else colorResource(ColorIds.tabTextSelected)
        } else {
            if (scrollable) colorResource(ColorIds.tabTextScrollable) else colorResource(ColorIds.tabText)
        },
        animationSpec = spring(),
        label = "tabTextColorAnim"
    )
    // The clip comes before the click handler so the ripple stays inside the pill shape. The
    // remembered interaction source survives recomposition.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .debouncedClickableWithIndication(
                indication = ripple(
                    color = if (scrollable) {
                        colorResource(ColorIds.tabRippleScrollable)
                    } else {
                        colorResource(ColorIds.tabRipple)
                    }
                ),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(AppDimens.tabSpacing),
            Alignment.CenterHorizontally
        )
    ) {
        val tint = ColorFilter.tint(textColorState.value)
        // An Int is loaded as a local drawable resource and a String as a remote image URL. Null
        // or any other type shows the label alone.
        when (icon) {
            is Int -> {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = tint
                )
            }

            is String -> {
                RemoteImage(
                    url = icon,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = tint
                )
            }
        }
        // A single line with an ellipsis keeps a long label from growing past the tab's weighted
        // width.
        Text(
            text = text,
            style = getTypography().subtitle().medium,
            color = textColorState.value,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
