/*
 * Renders a review sheet with rounded top corners whose body follows the current ReviewState: a
 * placeholder header while loading, a ratings pager once data exists, and an action button on
 * error. A toolbar is drawn for every state. Navigation, rating and problem clicks are not handled
 * here but passed up through the callback parameters.
 */
package com.obnerel.albevo.product_review.reviewable.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import review.ReviewState

import com.obnerel.albevo.product_review.model.Rating
import com.obnerel.albevo.product_review.model.ReviewableProductItem

import com.albevo.core.ui_kit.common.ActionToolBar


import uikit.Colors
import uikit.Dimens
import uikit.Drawables
import uikit.Strings

@Composable
fun ReviewableContent(
    uiState: State<ReviewState>,
    onProductRatingChanged: (product: ReviewableProductItem, position: Int, rating: Rating) -> Unit,
    onNavigationButtonClick: () -> Unit,
    onProblemActionButtonClick: () -> Unit,
) {
    // Clip comes before background so the fill stays inside the rounded top corners; in the
    // reverse order the background would paint square corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    topStart = dimensionResource(id = Dimens.sheetCornerRadius),
                    topEnd = dimensionResource(id = Dimens.sheetCornerRadius),
                ),
            )
            .background(color = colorResource(id = Colors.background)),
    ) {
        // One top offset is passed to each state's body so all three bodies start at the same
        // height.
        val top = dimensionResource(id = Dimens.contentTopPadding)

        // The error state gets an empty title, so only the navigation icon shows; loading and data
        // both show the toolbar title string.
        ActionToolBar(
            title = if (uiState.value is ReviewState.ReviewStateError) {
                ""
            } else {
                stringResource(id = Strings.toolbarTitle)
            },
            navigationIconId = Drawables.navigationIcon,
            backgroundColorId = android.R.color.transparent,
            onNavigationIconClick = onNavigationButtonClick,
        )

        // Binding uiState.value to state lets the data branch read items through a smart cast.
        when (val state = uiState.value) {
            is ReviewState.ReviewStateLoading -> {
                ReviewableHeader(top = top)
            }

            is ReviewState.ReviewStateData -> {
                // Rating changes go up unchanged as product, position and rating.
                RatingsPager(
                    items = state.items,
                    topPadding = top,
                    onRatingChanged = onProductRatingChanged,
                )
            }

            is ReviewState.ReviewStateError -> {
                ActionButton(
                    topPadding = top,
                    onAction = onProblemActionButtonClick,
                )
            }
        }
    }
}
