/*
 * Runs a composable with LocalContentAlpha set to ContentAlpha.high, which AppBar uses to give the
 * title high emphasis.
 */
package com.albevo.uicompose.widgets

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
internal fun AppBarAlphaContent(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = content)
}
