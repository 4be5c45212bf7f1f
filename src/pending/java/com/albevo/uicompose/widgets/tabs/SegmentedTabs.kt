/*
 * Draws a pill-shaped bar of equal-width tabs with a highlight that springs to the selected tab.
 * SegmentedTabs measures the space inside its padding and splits it into equal tab widths with
 * fixed gaps. It places a SegmentedTabIndicator at an animated offset taken from selectedIndex,
 * then lays a row of SegmentedTabItemContent on top, one per item. Every color resource has a
 * badge variant, and showBadge switches all of them together. Taps only report the item and its
 * index; the caller owns selectedIndex and must pass a new value to move the highlight.
 */
package com.albevo.uicompose.widgets.tabs

import resources.R

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.extensions.resolveText
import com.albevo.uicompose.extensions.safeClickWithIndication
import com.albevo.uicompose.theme.AppThemedSurface
import com.albevo.uicompose.theme.ThemeAware
import com.albevo.uicompose.widgets.CommonImage

/**
 * Renders one tab: an optional 16dp icon and a single-line label that share one animated color.
 * icon is typed Any. An Int is drawn as a drawable resource, a String is handed to CommonImage as
 * a url, and any other value shows only the label.
 */
@Composable
private fun SegmentedTabItemContent(
    selected: Boolean,
    text: String,
    icon: Any,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
) {
    // Chooses one of four colors from the selected and showBadge flags and springs toward it when
    // either flag changes. The label and the icon tint read this same value, so they fade together
    // while the indicator slides.
    val contentColor by animateColorAsState(
        targetValue = if (selected) {
            if (showBadge) {
                colorResource(id = R.color.segmented_tab_text_selected_badge)
            } else {
                colorResource(id = R.color.segmented_tab_text_selected)
            }
        } else {
            if (showBadge) {
                colorResource(id = R.color.segmented_tab_text_badge)
            } else {
                colorResource(id = R.color.segmented_tab_text)
            }
        },
        animationSpec = spring(),
        label = "tabTextColorAnim",
    )

    // The clip comes before the click modifier so the ripple stays inside the pill outline. The
    // interaction source is remembered so it lasts across recompositions of this tab.
    Row(
        modifier = modifier
            .clip(shape = CircleShape)
            .safeClickWithIndication(
                indication = ripple(
                    color = if (showBadge) {
                        colorResource(id = R.color.segmented_tab_ripple_badge)
                    } else {
                        colorResource(id = R.color.segmented_tab_ripple)
                    },
                ),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick,
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.segmented_tabs_spacing), Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is either a drawable resource id or an image URL.
        when (icon) {
            is Int -> {
                // The tint replaces the drawable's own colors with contentColor, so the icon
                // follows the selection state like the label.
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }

            is String -> {
                // Remote icons get the same 16dp box and tint as drawable icons. Crop fills the
                // square when the image is not square.
                CommonImage(
                    url = icon,
                    modifier = Modifier
                        .size(16.dp),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }

            else -> {}
        }
        // One line with an ellipsis keeps every tab the same height. A long title such as the
        // eighth preview label is cut to fit its share of the width.
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = ThemeAware.typography.p_RU,
        )
    }
}

/**
 * Public entry point for the bar. items must not be empty. backgroundColor's default depends on
 * showBadge because Kotlin default values may read earlier parameters. height is the whole bar,
 * and horizontalPadding insets the tabs from its edges.
 */
@Composable
fun SegmentedTabs(
    items: List<TabItem>,
    selectedIndex: Int,
    onClick: (TabItem, Int) -> Unit,
    modifier: Modifier = Modifier,
    showBadge: Boolean = false,
    selectedColor: Color = Color.Unspecified,
    horizontalPadding: Dp = dimensionResource(id = R.dimen.segmented_tabs_spacing),
    height: Dp = dimensionResource(id = R.dimen.segmented_tabs_height),
    backgroundColor: Color =
        if (showBadge) {
            colorResource(id = R.color.segmented_tabs_background_badge)
        } else {
            colorResource(id = R.color.segmented_tabs_background)
        },
) {
    // Throws IllegalArgumentException for an empty list. This also keeps the item-width division
    // below from dividing by zero.
    require(items.isNotEmpty()) { "Items should not be empty" }
    // The gap between neighbouring tabs, kept separate from horizontalPadding, which insets the
    // whole bar.
    val padding = dimensionResource(id = R.dimen.segmented_tabs_spacing)

    // The box clips itself to a pill and then pads. Its children stack from the top-start corner,
    // so the slots, the indicator and the tab row overlap in the order they are composed.
    BoxWithConstraints(
        modifier = modifier
            .height(height)
            .clip(shape = CircleShape)
            .background(backgroundColor)
            .padding(horizontalPadding),

        ) {
        // maxWidth is the width left after padding, and it is split after taking out one gap per
        // pair of tabs. Example: 320dp, four items and an 8dp gap give (320 - 3 * 8) / 4 = 74dp
        // per tab.
        val itemWidth = (maxWidth - (padding * (items.size - 1))) / items.size
        // Each step to the right moves one tab plus one gap. Continuing the example, index 2
        // targets (74 + 8) * 2 = 164dp. The low-bouncy spring overshoots slightly before it
        // settles.
        val indicatorOffset by animateDpAsState(
            targetValue = (itemWidth + padding) * selectedIndex,
            animationSpec = spring(stiffness = Spring.StiffnessMedium, dampingRatio = Spring.DampingRatioLowBouncy),
            label = "indicatorOffsetAnim",
        )
        // padding(horizontalPadding) pads all four sides, so the vertical padding is taken off as
        // well. For example, height 50dp with padding 8dp gives 34dp.
        val indicatorHeight = height - (horizontalPadding * 2)

        // Draws a colored slot behind every tab when a selected color is given.
        if (selectedColor != Color.Unspecified) {
            // Weight 1f in a row spaced by the same gap gives each slot the same width as
            // itemWidth, so the slots line up under the tabs.
            Row(
                modifier = Modifier
                    .height(indicatorHeight),
                horizontalArrangement = Arrangement.spacedBy(padding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                items.forEach { _ ->
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                            .height(indicatorHeight)
                            .clip(shape = CircleShape)
                            .background(color = selectedColor),
                    )
                }
            }
        }
        // Composed after the slots and before the tab row, so the highlight sits above the slots
        // and beneath the labels.
        SegmentedTabIndicator(
            modifierHeight = indicatorHeight,
            modifierWidth = itemWidth,
            offsetX = indicatorOffset,
            color = if (showBadge) {
                colorResource(id = R.color.segmented_tab_indicator_badge)
            } else {
                colorResource(id = R.color.segmented_tab_indicator)
            },
        )

        // Composed last, so the labels and ripples sit on top. Weight 1f with the same gap repeats
        // the itemWidth arithmetic, keeping each tab aligned with where the indicator stops.
        Row(
            modifier = Modifier
                .height(indicatorHeight),
            horizontalArrangement = Arrangement.spacedBy(padding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The click lambda captures both the item and its index. This component never changes
            // the selection itself.
            items.forEachIndexed { index, tabItem ->
                SegmentedTabItemContent(
                    selected = index == selectedIndex,
                    text = tabItem.title.resolveText(),
                    icon = tabItem.icon,
                    onClick = { onClick(tabItem, index) },
                    modifier = Modifier
                        .weight(1f)
                        .height(indicatorHeight),
                    showBadge = showBadge,
                )
            }
        }
    }
}

/**
 * A pill of fixed size drawn at offsetX from the start edge. offset moves only where it is placed,
 * not the space it takes in the parent, so animating the offset causes no relayout of its
 * neighbours.
 */
@Composable
private fun SegmentedTabIndicator(
    modifierHeight: Dp,
    modifierWidth: Dp,
    offsetX: Dp,
    color: Color,
) {
    Spacer(
        modifier = Modifier
            .height(modifierHeight)
            .width(modifierWidth)
            .offset(x = offsetX)
            .clip(shape = CircleShape)
            .background(color = color),
    )
}

/**
 * Shows several setups on a large-phone preview: eight tabs with a truncated long label, four
 * tabs, two tabs with selectedColor slots, custom padding, height and background, and the badge
 * color set.
 */
@Preview(device = "id:Pixel 8 Pro")
@Composable
private fun SegmentedTabs_Preview() {
    AppThemedSurface {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With eight items sharing the width, each tab is narrow, which shows ellipsis
            // truncation.
            SegmentedTabs(
                modifier = Modifier
                    .fillMaxWidth(),
                items = listOf(
                    TabItem.WithIcon("All", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Qatari", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Healthy", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Bakery", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Drinks", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Desserts", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Snacks", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Veggie - Vegan Options", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                ),
                selectedIndex = 0,
                onClick = { _, _ -> },
            )
            SegmentedTabs(
                modifier = Modifier
                    .fillMaxWidth(),
                items = listOf(
                    TabItem.WithIcon("All", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Qatari", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Healthy", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Bakery", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                ),
                selectedIndex = 0,
                onClick = { _, _ -> },
            )
            // selectedColor draws a slot behind every tab. Here it uses the badge indicator color
            // while the bar keeps its normal background.
            SegmentedTabs(
                modifier = Modifier
                    .fillMaxWidth(),
                items = listOf(
                    TabItem.WithIcon("All", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Qatari", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                ),
                selectedIndex = 0,
                onClick = { _, _ -> },
                selectedColor = colorResource(id = R.color.segmented_tab_indicator_badge),
            )
            // With padding 8dp and height 50dp, the indicator and tabs are 34dp tall, as worked
            // above.
            SegmentedTabs(
                modifier = Modifier
                    .fillMaxWidth(),
                items = listOf(
                    TabItem.WithIcon("All", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Qatari", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Healthy", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                ),
                selectedIndex = 0,
                onClick = { _, _ -> },
                horizontalPadding = 8.dp,
                height = 50.dp,
                backgroundColor = colorResource(id = R.color.segmented_tabs_background_alt),
            )
            // showBadge switches the background, indicator, ripple and text colors to their badge
            // variants.
            SegmentedTabs(
                modifier = Modifier
                    .fillMaxWidth(),
                items = listOf(
                    TabItem.WithIcon("Available", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                    TabItem.WithIcon("Busy", "https://cdn.example/merchant-category/icon_all_categories.svg", key = null),
                ),
                selectedIndex = 0,
                onClick = { _, _ -> },
                showBadge = true,
            )
        }
    }
}
