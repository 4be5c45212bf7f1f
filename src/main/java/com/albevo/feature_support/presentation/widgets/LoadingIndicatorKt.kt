/*
 * Wraps CircularProgressIndicator so it always uses the design system's progress colour; callers
 * set size and placement only through modifier, which is passed through unchanged.
 */
package com.albevo.feature_support.presentation.widgets

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import designsystem.R

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = colorResource(R.color.progress_indicator)
    )
}
