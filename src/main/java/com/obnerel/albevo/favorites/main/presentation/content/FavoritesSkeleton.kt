/*
 * Draws a loading skeleton as a two-column grid of placeholder cells, one per index, each drawn by
 * FavoritesScreenComposables.gridItemContent. The caller's spacing sets only the top padding; the
 * side and bottom padding and the gaps between cells all use the shared grid spacing dimension.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.constants.AppColors
import app.ui.constants.Dimens
import com.albevo.uicompose.widgets.CommonGrid

object FavoritesSkeleton {

    @Composable
    fun SkeletonGrid(
        count: Int,
        spacing: Dp = 0.dp
    ) {
        // For example, count 4 gives items [0, 1, 2, 3], which is two rows of two cells. Count 0
        // gives an empty list, and a negative count makes List throw IllegalArgumentException.
        CommonGrid(
            columns = 2,
            items = List(count) { it },
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(AppColors.skeletonBackground))
                .padding(
                    start = dimensionResource(Dimens.gridSpacing),
                    top = spacing,
                    end = dimensionResource(Dimens.gridSpacing),
                    bottom = dimensionResource(Dimens.gridSpacing)
                ),
            verticalSpacing = dimensionResource(Dimens.gridSpacing),
            horizontalSpacing = dimensionResource(Dimens.gridSpacing),
            item = FavoritesScreenComposables.gridItemContent
        )
    }

}
