/*
 * Shows reviewable products as horizontally paged cards, one per item, and reports each rating
 * change with the item, its page index and the new Rating. Each page measures its rendered height,
 * but only the page matching pagerState.currentPage writes it into currentPageHeight. That state
 * sets the vertical offset of a page indicator, which is shown only when there are several items.
 * The pager lays out and measures first; the resulting state write recomposes the Box and moves
 * the indicator under the visible card.
 */
package com.obnerel.albevo.product_review.reviewable.presentation.content

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem
import com.albevo.uicompose.extensions.coloredShadow as topInnerShadow
import com.albevo.uicompose.widgets.pager.InfinitePagerIndicator
import productreview.ui.ProductReviewItem
import vectorres.AppColors
import vectorres.Spacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun RatingsPager(
    items: List<ReviewableProductItem>,
    topPadding: Dp = 0.dp,
    onRatingChanged: (ReviewableProductItem, Int, Rating) -> Unit
) {
    val cornerRadius = dimensionResource(Spacing.cornerRadius)
    // The lambda form makes the page count read items.size each time it is asked, so it follows
    // the current list.
    val pagerState = rememberPagerState(pageCount = { items.size })
    val density = LocalDensity.current
    // Stays 0.dp until the current page is first positioned. Until then the indicator sits at
    // topPadding plus the page spacing.
    var currentPageHeight by remember {
        mutableStateOf(0.dp)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(AppColors.background))
    ) {
        // Disable the overscroll effect for the pager
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The top content padding reuses topPadding, so card tops line up with the offset base
            // used for the indicator. Pages are keyed by itemId, so ids must be unique within
            // items.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(
                    start = dimensionResource(Spacing.pagerPadding),
                    top = topPadding,
                    end = dimensionResource(Spacing.pagerPadding),
                    bottom = dimensionResource(Spacing.pagerPadding)
                ),
                pageSpacing = dimensionResource(Spacing.pageSpacing),
                verticalAlignment = Alignment.Top,
                key = { index -> items[index].itemId }
            ) { currentPage ->
                val item = items[currentPage]
                // Binds the item and its page index here, so ProductReviewItem only has to supply
                // the new Rating.
                val onRatingChange = { rating: Rating ->
                    onRatingChanged(item, currentPage, rating)
                }

                ProductReviewItem(
                    item = item,
                    onRatingChanged = onRatingChange,
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            // Observe layout changes to calculate the current height of the item
                            if (currentPage == pagerState.currentPage) {
                                // boundsInRoot gives pixels, converted with the current density.
                                // For example, 400 px at density 2.0 gives 200.dp.
                                currentPageHeight = with(density) {
                                    coordinates.boundsInRoot().height.toDp()
                                }
                            }
                        }
                        .topInnerShadow(
                            color = Color.Black.copy(alpha = 0.08f),
                            borderRadius = cornerRadius,
                            blurRadius = 70.dp
                        )
                        .clip(RoundedCornerShape(cornerRadius))
                )
            }
        }

        // A single item needs no indicator, and an empty list shows only the background.
        if (items.size > 1) {
            // The indicator's top is placed one page-spacing below the card. For example,
            // topPadding 16.dp, card height 200.dp and pageSpacing 8.dp give an offset of 224.dp.
            val topIndicatorOffset = topPadding + currentPageHeight + dimensionResource(Spacing.pageSpacing)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = topIndicatorOffset),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shares pagerState with the pager, so it tracks swipes without separate state.
                InfinitePagerIndicator(pagerState)
            }
        }

    }

}
