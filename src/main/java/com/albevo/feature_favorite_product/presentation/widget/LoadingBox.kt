/*
 * Fills all the space it is given with the background colour and centres a loading indicator in
 * it, for use while content is loading.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.albevo.feature_support.presentation.widgets.LoadingIndicator
import resources.ColorPalette

@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(ColorPalette.background))
    ) {
        // The indicator gets a fresh Modifier, so the caller's modifier affects only the outer
        // Box.
        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
