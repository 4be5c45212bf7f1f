/*
 * Supplies a shared Compose block for a box scope that only draws a cell divider.
 */
package com.albevo.core.ui_kit.cells.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object BaseCellContentLambdas {

    val contentLambda: @Composable BoxScope.() -> Unit = {
        CellDivider()
    }
}
