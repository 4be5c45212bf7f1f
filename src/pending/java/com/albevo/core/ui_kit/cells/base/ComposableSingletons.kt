package com.albevo.core.ui_kit.cells.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Shared composable lambda that renders the default bottom slot of a base cell (its divider).
 */
internal object ComposableSingletons {
    object BaseCellContentKt {
        /**
         * Held in one property so the same lambda instance is reused on every call.
         */
        val contentLambda: @Composable BoxScope.() -> Unit = {
            Box(Modifier.fillMaxWidth().align(Alignment.BottomCenter)) { CellDivider() }
        }
    }
}
