/*
 * States the FAQ screen renders: Loading until the FAQ fetch completes, then Loaded with the
 * fetched banners.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import app.rewards.model.Banner

sealed interface LoyaltyFaqUiState {
    data object Loading : LoyaltyFaqUiState

    data class Loaded(
        val items: List<Banner>,
    ) : LoyaltyFaqUiState
}
