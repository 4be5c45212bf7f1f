/*
 * Shows a placeholder grid while favorites load, with one empty fixed-size box in each cell. The
 * count parameter sets how many cells there are, and the values in the list are never read. The
 * top inset comes from spacing, and every other edge and gap uses contentSpacing.
 */
package com.obnerel.albevo.favorites.main.presentation.content

import resources.ColorIds
import resources.DimenIds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.CommonGrid

@Composable
fun FavoritesLoadingContent(count: Int, spacing: Dp = 0.dp) {
    // Only the size of this list matters. A count of 0 gives an empty grid, and a negative count
    // makes the ArrayList constructor throw.
    val data: MutableList<Int> = ArrayList(count)
    repeat(count) { index ->
        data.add(index)
    }
    // Two columns, so 5 cells lay out as three rows, with one cell in the last row.
    CommonGrid(
        items = data,
        columns = 2,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = ColorIds.backgroundLight))
            .padding(
                start = dimensionResource(id = DimenIds.contentSpacing),
                top = spacing,
                end = dimensionResource(id = DimenIds.contentSpacing),
                bottom = dimensionResource(id = DimenIds.contentSpacing)),
        horizontalSpacing = dimensionResource(id = DimenIds.contentSpacing),
        verticalSpacing = dimensionResource(id = DimenIds.contentSpacing)) { _ ->
        Box(
            modifier = Modifier
                .height(dimensionResource(id = DimenIds.contentSpacing))
                .width(dimensionResource(id = DimenIds.contentSpacing)))
    }
}

@Preview
@Composable
private fun FavoritesLoadingContent_Preview() {
    AppTheme {
        // Four cells give two full rows of two.
        FavoritesLoadingContent(count = 4)
    }
}
