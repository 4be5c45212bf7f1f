/*
 * Shows a full-screen loading state: a box that fills its space with the default background colour
 * and has the shared loading indicator centred inside it.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.widgets.loading.LoadingComponent
import design.ColorRes

@Composable
fun LoadingContent(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then fillMaxSize and the background. The child's own
    // centre alignment overrides the TopStart default.
    Box(modifier.fillMaxSize().background(colorResource(ColorRes.backgroundDefault)), contentAlignment = Alignment.TopStart) {

        // A fresh Modifier keeps the caller's modifier on the outer box only, so it is not applied
        // twice.
        LoadingComponent(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Preview(showBackground = true)
@Composable
fun Preview_FavoriteListingLoadingComponent() {
    AppTheme {
        LoadingContent()
    }
}
