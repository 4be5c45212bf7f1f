/*
 * Lays out nine skeleton cells in a lazy grid of three fixed columns, so they form three full
 * rows; each cell comes from SearchComposableSingletons.skeletonItemContent. The content padding
 * is spacingMedium at the left and right only, with none above or below. Rows are spacingMedium
 * apart and columns spacingSmall apart.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.ids.SkeletonTokenKeys

@Composable
fun SuggestionGrid(
    modifier: Modifier = Modifier
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentPadding = PaddingValues(dimensionResource(SkeletonTokenKeys.spacingMedium), 0.dp),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(SkeletonTokenKeys.spacingMedium)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(SkeletonTokenKeys.spacingSmall)),
        content = {
            items(9, itemContent = SearchComposableSingletons.skeletonItemContent)
        }
    )
}
