/*
 * Holds prebuilt composable lambdas for the search screen: a shimmering skeleton cell for a lazy
 * grid, and a preview entry that renders SuggestionGrid. The skeleton lambda ignores its Int
 * index, so every placeholder cell looks identical. Sizes come from dimension resources except two
 * fixed bar widths, and all three blocks share one shimmer color. Because they are vals of an
 * object, each lambda is created once and reused by every caller.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.ids.SkeletonColorKey
import app.ui.ids.SkeletonTokenKeys
import com.albevo.uicompose.extensions.shimmerBrush

object SearchComposableSingletons {

    /**
     * Skeleton placeholder for a grid item: an image box and two text lines.
     */
    val skeletonItemContent: @Composable LazyGridItemScope.(Int) -> Unit =
        { _: Int ->
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The image block sets no width, so it takes the width the cell allows, and
                // aspectRatio(1f) makes its height equal to that width: a 160dp-wide cell gives a
                // 160x160dp block.
                Spacer(
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.imageCornerRadius)))
                        .background(
                            shimmerBrush(
                                color = colorResource(SkeletonColorKey.shimmer)
                            )
                        )
                )

                // Padding comes before height, clip and background, so the top gap sits outside
                // the 97dp bar and the shimmer paints only the bar, not the gap.
                Spacer(
                    modifier = Modifier
                        .align(alignment = Alignment.Start)
                        .padding(top = dimensionResource(SkeletonTokenKeys.topSpacing))
                        .height(dimensionResource(SkeletonTokenKeys.titleHeight))
                        .width(97.dp)
                        .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerRadius)))
                        .background(
                            shimmerBrush(
                                color = colorResource(SkeletonColorKey.shimmer)
                            )
                        )
                )

                // The second bar is 109dp wide. Its bottom padding reuses topSpacing, leaving the
                // same gap below the cell as the one above the first bar.
                Spacer(
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(SkeletonTokenKeys.lineSpacing),
                            bottom = dimensionResource(SkeletonTokenKeys.topSpacing)
                        )
                        .height(dimensionResource(SkeletonTokenKeys.titleHeight))
                        .width(109.dp)
                        .clip(RoundedCornerShape(dimensionResource(SkeletonTokenKeys.cornerRadius)))
                        .background(
                            shimmerBrush(
                                color = colorResource(SkeletonColorKey.shimmer)
                            )
                        )
                )

            }
        }

    /**
     * The lambda calls SuggestionGrid with no arguments, so what it shows depends entirely on that
     * function's defaults.
     */
    val previewContent: @Composable () -> Unit =
        {
            SuggestionGrid()
        }
}
