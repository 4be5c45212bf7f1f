/*
 * Shows a horizontally scrolling row of category chips and reports input through onSelectItem:
 * false for a tap, true for a held press. With zero or one selected id, the full list is shown
 * with spacing. With two or more, only the selected categories remain, packed together, and each
 * one after the first is wrapped in a shaded background. SelectedBackground paints that background
 * shifted toward the start side so it reaches under the chip before it. The row's decreasing
 * zIndex keeps each earlier chip drawn on top of that overlap.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.categoryPanel

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import resources.R

@Composable
fun CategoryPanel(
    categoryItems: List<MarketplaceCategoryItem>,
    selectedItems: Set<String>,
    onSelectItem: (categoryId: String, selected: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // Scroll back to the first item whenever the number of selected items changes
    LaunchedEffect(selectedItems.size) {
        // The effect is keyed on the count only, so swapping one selected id for another keeps the
        // scroll position.
        listState.scrollToItem(0)
    }
    val isMultiple = selectedItems.size > 1
    // Filtering keeps categoryItems order, not selection order: with items A, B, C, D and selected
    // {D, B}, finalItems is B, D. The remember keys rebuild the state whenever either input
    // changes.
    val finalItems by remember(categoryItems, selectedItems) {
        mutableStateOf(
            if (isMultiple) categoryItems.filter { selectedItems.contains(it.id) }
            else categoryItems
        )
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.category_panel_padding)),
        horizontalArrangement = if (isMultiple) Arrangement.Start else Arrangement.spacedBy(
            dimensionResource(R.dimen.category_panel_spacing)
        ),
    ) {
        // Category ids serve as lazy keys, so they must be unique within finalItems.
        items(
            finalItems.size,
            key = { finalItems[it].id },
        ) { index ->
            val category = finalItems[index]
            // In the B, D example only D gets selected == true. Items with selected == true ignore
            // both taps and long presses, while the first item of a multiple selection stays
            // interactive.
            val selected = isMultiple && index > 0
            SelectedBackground(
                selected = selected,
                modifier = Modifier.zIndex((finalItems.size - index).toFloat())
            ) {
                FastFilterItem(
                    data = FilterItem.Base(
                        id = -1,
                        title = category.name,
                        isSelected = selectedItems.contains(category.id),
                        icon = if (selectedItems.contains(category.id)) R.drawable.ic_selected else null,
                    ),
                    // The chip has no long click of its own: a press held past the long-press
                    // timeout is taken here (first pass) and its release consumed, so no click follows.
                    modifier = Modifier.pointerInput(category.id, selected) {
                        awaitEachGesture {
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            // The timed block yields true if the finger lifts or the gesture is
                            // cancelled before the timeout, and null only when the press outlasts
                            // it; only null triggers the long-press selection.
                            if (!selected && withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) { waitForUpOrCancellation(PointerEventPass.Initial); true } == null) {
                                onSelectItem(category.id, true)
                                waitForUpOrCancellation(PointerEventPass.Initial)?.consume()
                            }
                        }
                    },
                    style = ChipStyle.SmallChipStyle,
                    onClick = { if (!selected) onSelectItem(category.id, false) },
                    selectedTextRes = R.color.chip_content,
                    unselectedTextRes = R.color.chip_content,
                    selectedBorderRes = R.color.panel_shade,
                    unselectedBorderRes = R.color.panel_shade,
                )
            }
        }
    }
}

@Composable
fun SelectedBackground(
    selected: Boolean,
    modifier: Modifier = Modifier,
    target: @Composable () -> Unit,
) {
    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    // widthDiff is 80dp in pixels; half of it, 40dp, is how far the fill is pushed toward the
    // start.
    val widthDiff = with(LocalDensity.current) { 80.dp.toPx() }
    val shadeColor = colorResource(R.color.panel_shade)
    // Deselecting animates the fill to transparent, but the gradient stops at once because it is
    // drawn only while selected is true.
    val color by animateColorAsState(
        targetValue = if (selected) colorResource(R.color.selected_background) else Color.Transparent,
        label = "background",
    )
    val solidBackgroundBrush =
        SolidColor(color)
    val gradient =
        if (isLtr) {
            // In LTR the shade fades from 35% alpha at x = 0 to clear at 40dp. With the default
            // clamp mode, the part of the rect left of 0 stays at full shade.
            Brush.linearGradient(
                colors = listOf(shadeColor.copy(alpha = .35f), Color.Transparent),
                start = Offset(0f, 0f),
                end = Offset(widthDiff / 2, 0f),
            )
        } else {
            // In RTL the fade spans the full 80dp, from clear at 0 to shade at widthDiff, in the
            // translated coordinates used below.
            Brush.linearGradient(
                colors = listOf(Color.Transparent, shadeColor.copy(alpha = .35f)),
                start = Offset(0f, 0f),
                end = Offset(widthDiff, 0f),
            )
        }
    Box(
        modifier = modifier.drawWithContent {
            // The background is shifted by half of widthDiff towards the start side
            if (isLtr) {
                drawRect(
                    solidBackgroundBrush,
                    Offset(-widthDiff / 2f, 0f),
                    Size(size.width, size.height),
                )
            } else {
                drawRect(
                    solidBackgroundBrush,
                    Offset(widthDiff / 2f, 0f),
                    Size(size.width, size.height),
                )
            }
            drawContent()
            if (!selected) return@drawWithContent
            if (isLtr) {
                drawRect(
                    gradient,
                    Offset(-widthDiff / 2f, 0f),
                    Size(size.width, size.height),
                )
            } else {
                // The translation is not undone, so any drawing added after it would inherit the
                // shift. The rect then covers width − 80dp to width + 80dp in the Box's
                // coordinates, fading in up to the right edge (the start side in RTL) and solid
                // past it.
                drawContext.transform.translate(size.width - widthDiff, 0f)
                drawRect(
                    brush = gradient,
                    size = Size(widthDiff * 2, size.height),
                )
            }
        },
        contentAlignment = Alignment.Center
    ) {
        target()
    }
}
