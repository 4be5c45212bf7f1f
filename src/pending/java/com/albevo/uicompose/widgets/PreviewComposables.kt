/*
 * Provides ready-made composable lambdas with fixed content for filling the slots of other
 * composables. buttonContent builds an AppBar from titleContent and iconContent, so changing
 * either of those also changes it.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import config.b_2
import o.a_2

internal object PreviewComposables {

    /**
     * An empty row-scoped slot that draws nothing.
     */
    val columnContent: (@Composable RowScope.() -> Unit) = {}

    val titleContent: @Composable () -> Unit = {
        Text(text = "title", color = Color.Black)
    }

    /**
     * contentDescription is null, so accessibility services get no label for this icon.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = a_2.a(b_2.a.a()), contentDescription = null)
    }

    val buttonContent: @Composable () -> Unit = {
        AppBar(title = titleContent, modifier = Modifier.fillMaxWidth(), icon = iconContent)
    }
}
