package com.albevo.feature_post_order_preference.ui.madeDecision

import res.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.albevo.uicompose.widgets.loading.LoadingComponent

@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    // Width is half of what the caller allows and height is all of it, so the background covers
    // only that half-width column.
    Box(
        modifier = modifier
            .fillMaxWidth(0.5f)
            .fillMaxHeight()
            .background(colorResource(ColorRes.background))
    ) {
        // The indicator is centred within that half-width column.
        LoadingComponent(modifier = Modifier
            .align(Alignment.Center)
        )
    }
}
