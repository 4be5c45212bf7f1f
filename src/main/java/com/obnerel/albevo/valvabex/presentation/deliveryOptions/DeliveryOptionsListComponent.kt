/*
 * Shows delivery options as a horizontal row whose item width depends on how many options there
 * are, and tracks which items sit fully inside the viewport. Clicking an item that is only partly
 * visible scrolls it to the start of the row before the option is passed to onClick. When the
 * items list changes, the row jumps to the selected index, or to the first item when selectedIndex
 * is -1.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource
import app.delivery2.DeliveryOption
import res.Analytics
import kotlinx.coroutines.launch

@Composable
fun DeliveryOptionsListComponent(
    items: List<DeliveryOption>,
    selectedIndex: Int,
    isScrollEnabled: Boolean,
    isExpanded: Boolean,
    onClick: (DeliveryOption) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyListState()
    // derivedStateOf lets readers recompose only when the resulting set of indices changes, not on
    // every scroll pixel.
    val fullyVisibleIndices by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo

            visibleItems.mapIndexedNotNull { index, item ->
                // Items between the first and last visible ones are always fully shown;
                // the edge ones only when they lie inside the viewport.
                val isFullyVisible =
                    (index != 0 && index != visibleItems.lastIndex) ||
                            (item.offset >= layoutInfo.viewportStartOffset &&
                                    item.offset + item.size <= layoutInfo.viewportEndOffset)

                // item.index is the position in items, not in visibleItems, so it matches the
                // index given by itemsIndexed below.
                if (isFullyVisible) item.index else null
            }.toSet()
        }
    }
    val coroutineScope = rememberCoroutineScope()

    val itemPadding = dimensionResource(Analytics.itemPadding)
    val itemSpacing = dimensionResource(Analytics.itemSpacing)

    BoxWithConstraints(modifier = modifier) {

        // For example, with maxWidth 360, itemPadding 16 and itemSpacing 8: two items get
        // (360-32-8)/2 = 160 each, while three or more get (360-16-16)/2.15 ≈ 152.6, so a slice of
        // the next item shows. coerceAtLeast keeps very narrow constraints from giving a negative
        // width.
        val itemWidth = when (items.size) {
            0 -> 0.dp
            1 -> maxWidth - (itemPadding * 2)
            2 -> (maxWidth - (itemPadding * 2) - itemSpacing) / 2
            else -> (maxWidth - itemPadding - itemSpacing * 2) / 2.15f
        }.coerceAtLeast(0.dp).value

        val sheetHeight =
            DeliveryOptionSizes.sheetHeight(maxWidth, isExpanded)
        val isCompact = DeliveryOptionSizes.isCompactWidth(maxWidth)

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = itemPadding),
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            userScrollEnabled = isScrollEnabled
        ) {
            itemsIndexed(
                items = items,
                key = null
            ) { index, option ->
                val isVisible = remember(index) {
                    // Keyed on index, so each slot keeps its own flag, which onClick reads only at
                    // click time.
                    derivedStateOf { index in fullyVisibleIndices }
                }

                DeliveryOptionItem(
                    deliveryOption = option,
                    modifier = Modifier
                        .width(itemWidth.dp)
                        .height(sheetHeight),
                    isCompact = isCompact,
                    selected = index == selectedIndex,
                    enabled = isScrollEnabled,
                    isVertical = isExpanded,
                    onClick = {
                        if (!isVisible.value) {
                            // scrollToItem suspends, so it runs in the composition's scope;
                            // onClick below is called without waiting for the scroll to finish.
                            coroutineScope.launch {
                                listState.scrollToItem(index)
                            }
                        }
                        onClick(option)
                    }
                )
            }
        }
    }

    // Keyed only on items, so a change to selectedIndex alone does not scroll; with -1 and an
    // empty list nothing happens.
    LaunchedEffect(items) {
        if (selectedIndex != -1) {
            listState.scrollToItem(selectedIndex)
        } else if (items.isNotEmpty()) {
            listState.scrollToItem(index = 0)
        }
    }
}
