/*
 * Holds one shared composable lambda that draws PopularSearchShimmerContainer with the empty
 * Modifier, reused on every access.
 */
package com.calleria.search.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableSingletons {
    object PopularSearchContainerKt {
        val popularSearchContainerLambda: @Composable () -> Unit = {
            PopularSearchShimmerContainer(Modifier)
        }
    }
}
