/*
 * Shows a centered loading indicator on the background color, taking the full available width and
 * half the available height.
 */
package com.albevo.feature_post_order_preference.ui.madeDecision

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import designsystem.Colors
import com.albevo.feature_support.presentation.widgets.LoadingIndicator

@Composable
fun PlaceholderBar(modifier: Modifier = Modifier) {
    // fillMaxHeight(0.5f) uses half the incoming max height; for example, an 800dp-tall parent
    // gives a 400dp bar. An unbounded height constraint is left unfilled.
    Box(
        modifier = modifier
            .fillMaxHeight(fraction = 0.5f)
            .fillMaxWidth()
            .background(colorResource(Colors.background))
    ) {
        LoadingIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
