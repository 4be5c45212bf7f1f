package com.albevo.core.ui_kit.cells.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda that renders the default base cell content.
 */
internal object ComposableSingletons {
    object BaseCellContentKt {
        /**
         * Held in one property so the same lambda instance is reused on every call.
         */
        val contentLambda: @Composable BoxScope.() -> Unit = {
            BaseCellContent()
        }
    }
}
