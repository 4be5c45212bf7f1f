/*
 * Shows a two-column grid of placeholder product cards while the favorites list loads. CommonGrid
 * gets shimmerCount dummy items and draws the same stub card for each. The side padding, bottom
 * padding and grid gaps all use one spacing token, while the caller sets the top padding.
 */
package com.obnerel.albevo.favorites.product_list.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.CommonGrid

import app.ui.constants.AppColors
import com.albevo.product_card.ProductCartStubComponent
import tokens.SpacingTokens

@Composable
fun FavoriteProductListLoadingContent(
    shimmerCount: Int,
    topPadding: Dp = 0.dp,
) {
    // List(shimmerCount) { it } yields the indices: 4 gives [0, 1, 2, 3], which is two rows of
    // two, and 0 gives an empty grid.
    CommonGrid(
        columns = 2,
        items = List(shimmerCount) { it },
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(AppColors.screenBackground))
            .padding(
                start = dimensionResource(SpacingTokens.sM),
                top = topPadding,
                end = dimensionResource(SpacingTokens.sM),
                bottom = dimensionResource(SpacingTokens.sM)
            ),
        horizontalSpacing = dimensionResource(SpacingTokens.sM),
        verticalSpacing = dimensionResource(SpacingTokens.sM)
    ) {
        // The item value is never read, so every cell is identical.
        ProductCartStubComponent()
    }
}

@Composable
private fun FavoriteProductListLoadingContent_Preview() = AppTheme {
    FavoriteProductListLoadingContent(
        shimmerCount = 4
    )
}
