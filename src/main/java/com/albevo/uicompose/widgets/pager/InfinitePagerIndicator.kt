/*
 * Draws a pager's page dots in a LazyRow that users cannot scroll, showing only a small window of
 * dots near the selected page and shrinking the rest to zero size. The current page is read from
 * the PagerState. Each page change scrolls the row towards that page's dot. Each dot's size is
 * chosen from the selected index and the page count, and size changes are animated.
 */
package com.albevo.uicompose.widgets.pager

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.res.colors.AppDimens
import app.res.colors.ColorIds

/**
 * A zero size marks a hidden dot, and the Box code compares against it to leave out spacing.
 */
private val defaultDotSize = 0.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InfinitePagerIndicator(
    pagerState: PagerState,
    largeDotSize: Dp = 8.dp,
    mediumDotSize: Dp = 5.dp,
    smallDotSize: Dp = 3.dp,
    spacing: Dp = 4.dp,
) {
    val listState = rememberLazyListState()
// Remember a derived state for selected page index
    val selectedItem by remember {
        // derivedStateOf lets readers update only when the current page value changes.
        derivedStateOf { pagerState.currentPage }
    }
    val pageCount = pagerState.pageCount

// Scroll to the appropriate position on page change
    LaunchedEffect(selectedItem) {
        // The effect is keyed on the page, so each change restarts it and cancels any scroll still
        // running. With user scrolling turned off, this is the only thing that moves the row.
        listState.animateScrollToItem(selectedItem)
    }

// Row for Dots
    LazyRow(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = dimensionResource(AppDimens.indicatorBottomPadding)),
        state = listState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false,
    ) {
        // Near either end the dots at that end are large and shrink towards the middle;
        // otherwise the dots around the selected one are large and shrink away from it.
        items(pageCount) { index ->
            val color = if (index == selectedItem) colorResource(ColorIds.dotSelected)
            else colorResource(ColorIds.dotUnselected)

            // Middle case example: with page 5 selected, dots 4 to 6 are large, 3 and 7 are
            // medium, and the others are hidden. The large range is tested first, so it wins.
            val dotSize = when {
                // This branch is checked first, so with five or fewer pages, where both end ranges
                // overlap, it wins. Example: with page 1 selected, dots 0 to 2 are large, 3 is
                // medium, 4 is small and the rest are hidden.
                selectedItem in 0..2 -> when (index) {
                    in 0..2 -> largeDotSize
                    3 -> mediumDotSize
                    4 -> smallDotSize
                    else -> defaultDotSize
                }

                // Example with 10 pages and page 8 selected: dot 5 is small, 6 is medium, 7 to 9
                // are large, and 0 to 4 are hidden.
                selectedItem in (pageCount - 3)..(pageCount - 1) -> when (index) {
                    pageCount - 5 -> smallDotSize
                    pageCount - 4 -> mediumDotSize
                    in (pageCount - 3)..(pageCount - 1) -> largeDotSize
                    else -> defaultDotSize
                }

                else -> when (index) {
                    in (selectedItem - 1)..(selectedItem + 1) -> largeDotSize
                    in (selectedItem - 2)..(selectedItem + 2) -> mediumDotSize
                    else -> defaultDotSize
                }
            }

            // Hidden dots get no padding, so they take no width in the row. Putting
            // animateContentSize before size makes size changes animate instead of jumping.
            Box(
                modifier = Modifier
                    .then(
                        if (dotSize != defaultDotSize) Modifier
                            .padding(spacing / 2)
                        else Modifier
                    )
                    .clip(CircleShape)
                    .background(color)
                    .animateContentSize()
                    .size(dotSize)
            )
        }
    }
}
