/*
 * Contract the FAQ screen depends on: observable UI state plus a back action.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import kotlinx.coroutines.flow.StateFlow

interface LoyaltyFaqActions {
    val state: StateFlow<LoyaltyFaqUiState>

    fun onBack()
}
