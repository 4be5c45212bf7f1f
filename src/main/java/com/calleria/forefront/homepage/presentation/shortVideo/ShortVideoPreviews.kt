/*
 * Holds two preview lambdas: a shimmer placeholder alone, and that same placeholder wrapped in
 * AppTheme, which the getters hand out unchanged.
 */
package com.calleria.forefront.homepage.presentation.shortVideo

import androidx.compose.runtime.Composable
import theme.AppTheme

object ShortVideoPreviews {

    private val contentPreview: @Composable () -> Unit = {
        ShimmerPlaceholder()
    }

    private val screenPreview: @Composable () -> Unit = {
        AppTheme(
            content = getContentPreview()
        )
    }


    fun getContentPreview(): @Composable () -> Unit {
        return contentPreview
    }

    fun getScreenPreview(): @Composable () -> Unit {
        return screenPreview
    }

}
