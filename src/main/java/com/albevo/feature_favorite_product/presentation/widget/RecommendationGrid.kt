/*
 * Lays out the recommendations section as a vertically scrolling column: an empty-state block, a
 * framed heading, and then a product grid that does not scroll itself. The grid sits inside a
 * scrolling column, so it needs an explicit height. calculateGridHeight works that height out from
 * the item count and the tallest card height, which ProductListing reports back through
 * onCardHeightChanged. Each taller report updates cardHeightDp, which recomposes the column with a
 * larger grid height.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.albevo.feature_favorite_product.presentation.FavoriteProductView
import com.albevo.feature_favorite_product.presentation.ProductItemData
import components.LoadingOrEmptyView
import resources.ColorPalette
import resources.R
import kotlin.math.ceil

@Composable
fun RecommendationGrid(
    recommendation: List<ProductItemData>,
    counterContract: FavoriteProductView,
    showCounter: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
            .background(colorResource(ColorPalette.background)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EmptyComponent()
        Column(
            modifier = Modifier.background(colorResource(ColorPalette.sectionBackground)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A strip in the page background colour with rounded bottom corners, drawn over the
            // section background, so the section colour shows at its lower corners.
            Spacer(
                modifier = Modifier.fillMaxWidth().height(32.dp)
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = 24.dp,
                            bottomStart = 24.dp
                        ),
                    )
                    .background(color = colorResource(ColorPalette.background))
            )
            Spacer(modifier = Modifier.Companion.height(8.dp))
            // Rounded top corners in the page background colour match the strip above and frame
            // the 8 dp gap in the section colour.
            LoadingOrEmptyView(
                stringResource(R.string.recommendation_heading),
                Modifier
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(colorResource(ColorPalette.background))
            )
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))

        // Starts at 700 dp until the first card reports its measured height; the tallest card
        // reported sets the height of every row.
        var cardHeightDp by remember { mutableIntStateOf(0) }
        val lazyGridHeightDp = if (cardHeightDp == 0) 700
            else calculateGridHeight(showCounter, recommendation.size, cardHeightDp)
        // Density is read here because a CompositionLocal can only be read during composition, not
        // inside the callback.
        val density = LocalDensity.current

        // canScroll is false because the parent column scrolls. The callback converts each
        // reported pixel height to dp, rounds it up and keeps the maximum, so cardHeightDp never
        // shrinks. twoColumnLayout uses the same flag that calculateGridHeight uses to choose 2
        // columns.
        ProductListing(
            itemList = recommendation,
            counterContract = counterContract,
            canScroll = false,
            twoColumnLayout = showCounter,
            heightHint = lazyGridHeightDp.dp,
            onCardHeightChanged = { cardHeightDp = maxOf(cardHeightDp, with(density) { ceil(it.toDp().value).toInt() }) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

// Rows needed for all items times the card height plus the spacing between rows
fun calculateGridHeight(
    showCounter: Boolean,
    pagesCount: Int,
    cardHeight: Int
): Int {
    // Example: showCounter true, 5 items and a 300 dp card give 2 columns, 2 + 1 = 3 rows, and a
    // height of 3 * (300 + 24) = 972.
    val columns = if (showCounter) 2 else 3
    // This is ceiling division, so 0 items gives 0 rows and a height of 0.
    val rows = pagesCount / columns + if (pagesCount % columns == 0) 0 else 1
    val verticalSpace = if (showCounter) 24 else 20
    return rows * (cardHeight + verticalSpace)
}
