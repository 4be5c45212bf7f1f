/*
 * Renders favoritesCard with a fixed sample title and description, four thumbnail URLs and a click
 * handler that does nothing.
 */
package com.obnerel.albevo.favorites.main.presentation.widget

import androidx.compose.runtime.Composable

object FavoritesCardPreviewContent {
    @Composable
    internal fun drawPreview() {
        favoritesCard(
            title = "All items",
            description = "5 items",
            thumbnailsUrls = listOf("", "", "", ""),
            onClick = { },
        )
    }
}
