package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Composable singletons for replacement suggestions.
 */
object SuggestionComposables {

    /**
     * Item renderer for lazy lists.
     */
    val itemLambda: @Composable LazyItemScope.(Int) -> Unit = { index ->
        with(SuggestionItemComposable) { renderSuggestionItem(index) }
    }

    /**
     * Container renderer with a fixed state.
     */
    val containerLambda: @Composable () -> Unit = {
        ContainerComposable.renderContainer()
    }
}
