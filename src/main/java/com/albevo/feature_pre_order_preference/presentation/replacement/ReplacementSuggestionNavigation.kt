/*
 * Lists the navigation events the replacement suggestion screen can emit: close, open search with
 * its screen input, or confirm a replacement by name and status.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import com.albevo.feature_pre_order_preference_contract.ReplacementSuggestionScreenInput

sealed interface ReplacementSuggestionNavigation {

    data object ToClose : ReplacementSuggestionNavigation

    data class ToSearch(
        val suggestionScreenInput: ReplacementSuggestionScreenInput,
    ) :
        ReplacementSuggestionNavigation


    data class ToConfirm(
        val name: String,
        val replacementStatus: Int,
        val replacedProductId: String?
    ) :
        ReplacementSuggestionNavigation

}
