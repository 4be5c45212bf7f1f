package com.obnerel.albevo.favorites.main.presentation.widget

import androidx.compose.runtime.Composable
import listutils.PriceFormatter

object FavoritesCardPreviewContent {
    @Composable
    internal fun drawPreview() {
        favoritesCard(
            title = "All items",
            description = "5 items",
            thumbnailsUrls = PriceFormatter.format(
                listOf("", "", "", ""),
            ),
            onClick = { },
        )
    }
}
