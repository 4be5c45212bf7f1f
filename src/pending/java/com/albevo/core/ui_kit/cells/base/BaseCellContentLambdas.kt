package com.albevo.core.ui_kit.cells.base

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable

object BaseCellContentLambdas {

    /**
     * Shared receiver lambda that only draws a divider, reused instead of rebuilding it.
     */
    val contentLambda: @Composable g_2.() -> Unit = {
        CellDivider()
    }
}
