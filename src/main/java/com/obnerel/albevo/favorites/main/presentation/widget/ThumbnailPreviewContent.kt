/*
 * Passes a thumbnail URL, which may be null, unchanged to thumbnailImage.
 */
package com.obnerel.albevo.favorites.main.presentation.widget

import androidx.compose.runtime.Composable

object ThumbnailPreviewContent {
    @Composable
    internal fun drawThumbnail(url: String?) {
        thumbnailImage(url)
    }
}
