/*
 * Holds an empty composable lambda that fills a content slot without drawing anything.
 */
package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable

internal object PlaceholderComposables {

    val placeholderContent: @Composable () -> Unit = {}
}
