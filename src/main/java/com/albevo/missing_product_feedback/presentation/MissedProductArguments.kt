/*
 * Holds the search context that the view model copies into each missed-item request.
 */
package com.albevo.missing_product_feedback.presentation

import com.albevo.missing_product_feedback.ui.FeedbackSource

data class MissedProductArguments(
    val feedbackSource: FeedbackSource,
    val searchRequest: String,
    val isSearchResultEmpty:  Boolean,
    val businessUnitId: String,
    val merchantId: Int,
)
