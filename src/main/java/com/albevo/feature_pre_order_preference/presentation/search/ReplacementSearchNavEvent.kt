/*
 * Navigation events the replacement search screen emits: leave with no result, or leave carrying
 * an updated suggestion screen input back.
 */
package com.albevo.feature_pre_order_preference.presentation.search

import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

sealed interface ReplacementSearchNavEvent {
    data object ToBack : ReplacementSearchNavEvent

    /**
     * The view model sends this with the input's suggestedProductId set to the product id of the
     * checked item.
     */
    data class ToBackWithResult(
        val suggestionScreenInput: ReplacementSuggestionScreenInput
    ) : ReplacementSearchNavEvent
}
