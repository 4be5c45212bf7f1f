/*
 * Holds shared composable lambdas: two empty row-scoped content blocks and a toolbar preview that
 * calls titledAppBar with a fixed title.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.RowScope as N_2
import androidx.compose.runtime.Composable

object PreviewSingletons {

    val scopeContentA: @Composable N_2.() -> Unit = @Composable {}

    val scopeContentB: @Composable N_2.() -> Unit = @Composable {}

    val toolbarPreview: @Composable () -> Unit = {
        titledAppBar("ToolbarPreview")
    }
}
