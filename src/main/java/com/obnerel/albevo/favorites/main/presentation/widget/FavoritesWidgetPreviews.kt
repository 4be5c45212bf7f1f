/*
 * Holds two composable lambdas: one draws a single thumbnail for favoritesCard's grid, and the
 * other draws the sample card.
 */
package com.obnerel.albevo.favorites.main.presentation.widget

import androidx.compose.runtime.Composable

object FavoritesWidgetPreviews {
    val previewThumbnailsContent: @Composable (String?) -> Unit =
        { url -> ThumbnailPreviewContent.drawThumbnail(url) }

    val previewCard: @Composable () -> Unit =
        { FavoritesCardPreviewContent.drawPreview() }
}
