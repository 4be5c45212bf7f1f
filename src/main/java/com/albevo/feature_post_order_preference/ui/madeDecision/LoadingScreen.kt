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
    // Width and height are all of what the caller allows, so the background covers
    // the whole area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(ColorRes.background))
    ) {
        // The indicator is centred within that area.
        LoadingComponent(modifier = Modifier
            .align(Alignment.Center)
        )
    }
}
