/*
 * Shows a loading state for a list: a full-size, vertically scrolling column on the list
 * background colour that repeats one placeholder row `count` times. The caller sets only the top
 * padding. Start, end and bottom padding all come from the same list padding dimension, and rows
 * are spaced 28dp apart.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.albevo.uicompose.theme.AppTheme
import com.calleria.core.merchant.ui.compose.promotionPlaceholder

import resources.ColorIds
import resources.DimenIds

/**
 * A `count` of zero gives an empty column that still fills the space and paints the background.
 * `contentTopPadding` defaults to 0dp so that callers with nothing above the list need not pass
 * it.
 */
@Composable
fun FavoriteMerchantListLoadingContent(
    count: Int,
    contentTopPadding: Dp = 0.dp
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = ColorIds.listBackground)),
        verticalArrangement = Arrangement.spacedBy(28.dp),
        contentPadding = PaddingValues(
            start = dimensionResource(id = DimenIds.listPadding),
            top = contentTopPadding,
            end = dimensionResource(id = DimenIds.listPadding),
            bottom = dimensionResource(id = DimenIds.listPadding)
        )
    ) {
        // The item index is ignored, so every row shows the same placeholder.
        items(count = count) {
            promotionPlaceholder()
        }
    }
}

/**
 * The preview wraps the content in `AppTheme` and shows four placeholder rows.
 */
@Preview(showBackground = false)
@Composable
private fun FavoriteMerchantListLoadingContent_Preview() {
    AppTheme {
        FavoriteMerchantListLoadingContent(count = 4)
    }
}
