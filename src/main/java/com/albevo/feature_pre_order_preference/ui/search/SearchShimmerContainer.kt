/*
 * Draws a loading placeholder for search results as a three-column lazy grid of nine shimmering
 * tiles. Column gaps use the grid spacing dimension, while row gaps and side padding share the
 * default padding dimension.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import com.albevo.uicompose.extensions.shimmerBrush
import com.albevo.uicompose.theme.AppTheme
import resources.Dimens

@Composable
fun SearchShimmerContainer(modifier: Modifier = Modifier) {
    // Holds a resource id, not a size, so each use passes it through dimensionResource to get a dp
    // value.
    val sp = Dimens.defaultPadding

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentPadding = PaddingValues(horizontal = dimensionResource(sp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(sp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.gridItemSpacing))
    ) {
        // Nine items in three fixed columns give exactly three full rows of placeholders.
        items(9) {
            // Each tile stretches to its column width at a fixed 100dp height, so the grid is
            // three tiles tall plus two row gaps.
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(shimmerBrush())
            )
        }
    }

}

@Preview
@Composable
private fun SearchShimmerContainer_Preview() {
    AppTheme() {
        SearchShimmerContainer()
    }
}
