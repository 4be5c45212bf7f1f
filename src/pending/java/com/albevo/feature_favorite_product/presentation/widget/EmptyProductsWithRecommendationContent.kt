/*
 * Shows the empty-favorites column followed by a recommendation listing, all inside one vertically
 * scrolling column. A 32dp strip with rounded bottom corners and a heading with rounded top
 * corners sit on the secondary background, forming a curved band between the two sections. The
 * listing's height is kept in remembered state. ProductListingContent reports the item width in
 * pixels through a callback. That width is converted to dp and passed to
 * calculateRecommendationHeight. A change in the recommendation count also recomputes the height,
 * using the last known width.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.feature_favorite_product.presentation.CounterContract
import com.albevo.feature_favorite_product.presentation.MenuData2
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.sectionHeading.SectionHeading
import resources.R

@Composable
fun EmptyProductsWithRecommendationContent(
    recommendation:List<MenuData2>,
    counterContract: CounterContract,
    computeRecommendationHeight: Boolean,
    modifier: Modifier = Modifier,
) {
    // Because the whole screen scrolls as one column, the listing below is handed an explicit
    // height value computed in this function.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .background(colorResource(R.color.background))
    ) {
        EmptyComponent()

        Column(
            Modifier.background(colorResource(R.color.background_secondary))
        ) {
            // The strip is drawn in the primary background color with clipped bottom corners over
            // the secondary background, which gives the empty section a rounded lower edge.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(32.dp)
                    .clip(RoundedCornerShape(bottomEnd = 24.dp, bottomStart = 24.dp))
                    .background(colorResource(R.color.background))
            )

            Spacer(Modifier.height(8.dp))

            // The 8dp spacer above leaves a gap of secondary color between the strip and this
            // top-rounded heading.
            SectionHeading(
                stringResource(R.string.recommendation_heading),
                Modifier
                    .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                    .background(colorResource(R.color.background))
            )
        }

        Spacer(
            Modifier
                .fillMaxWidth()
                .height(12.dp)
        )

        // Pixels per dp, used to turn the reported item width into dp.
        val density = LocalDensity.current.density

        // Starts at 700dp and keeps that value until a width report or a count change recomputes
        // it.
        var recommendationHeight by remember {
            mutableIntStateOf(700)
        }

        var width by remember {
            mutableIntStateOf(100)
        }

        // Item count the current height was computed for; a new count recomputes it with the
        // last known width.
        var itemCount by remember {
            mutableIntStateOf(recommendation.size)
        }
        // This check runs during composition. Writing the state here schedules a recomposition
        // with the new height. For example, a list growing from 5 to 6 items recomputes the height
        // with the current width.
        if (itemCount != recommendation.size) {
            itemCount = recommendation.size
            // The computeRecommendationHeight flag is passed as twoColumns, so it selects a
            // two-column or three-column layout.
            recommendationHeight = calculateRecommendationHeight(
                computeRecommendationHeight,
                recommendation.size,
                width
            )
        }

        ProductListingContent(
            recommendation,
            counterContract,
            false,
            computeRecommendationHeight,
            recommendationHeight.dp,
            { itemWidth ->
                // Item width arrives in pixels; height is recalculated in dp
                if (width != (itemWidth / density).toInt()) {
                    width = (itemWidth / density).toInt()
                    // The height is recomputed only when the whole-dp width changes. For example,
                    // 330px at density 3 gives 110dp, and a later report of 331px still gives
                    // 110dp, so nothing is recomputed.
                    recommendationHeight = calculateRecommendationHeight(
                        computeRecommendationHeight,
                        recommendation.size,
                        width
                    )
                }
            },
            Modifier.fillMaxWidth()
        )
    }
}

// Two items per row when twoColumns is set, otherwise three; each row is the item width plus a fixed extra
fun calculateRecommendationHeight(twoColumns: Boolean, itemCount: Int, itemWidth: Int): Int {
    val columns = if (twoColumns) 2 else 3
    // Rounds the row count up. For example, 7 items in 3 columns give 2 full rows plus 1 partial
    // row, for 3 rows. An empty list gives 0 rows and a height of 0.
    val rows = itemCount / columns + if (itemCount % columns == 0) 0 else 1
    // Three rows of width 110 in three columns give 3 × (110 + 20) = 390.
    return rows * (itemWidth + if (twoColumns) 24 else 20)
}

@Preview(showBackground = true)
@Composable
private fun Preview_EmptyProductsWithRecommendationContent() {
    AppTheme {
        // With an empty list, the remembered count already equals the list size, so the height
        // stays 700 until the width callback fires.
        EmptyProductsWithRecommendationContent(
            recommendation = listOf(),
            counterContract = CounterContract.Default,
            computeRecommendationHeight = true,
        )
    }
}
