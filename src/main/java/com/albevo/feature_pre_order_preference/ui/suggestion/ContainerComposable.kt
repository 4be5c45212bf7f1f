/*
 * Renders ReplacementSuggestionContainer in its Loading state with
 * PreviewReplacementSuggestionActions as the contract; SuggestionComposables.containerLambda calls
 * renderContainer.
 */
package com.albevo.feature_pre_order_preference.ui.suggestion

import androidx.compose.runtime.Composable
import preview.PreviewReplacementSuggestionActions
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionState

object ContainerComposable {
    @Composable
    fun renderContainer() {
        ReplacementSuggestionContainer(
            state = ReplacementSuggestionState.Loading,
            contract = PreviewReplacementSuggestionActions
        )
    }
}
