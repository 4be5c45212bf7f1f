/*
 * Exposes the product screen's observable state and a back action to its UI.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product

import kotlinx.coroutines.flow.StateFlow

interface RedemptionCenterProductContract {
    val state: StateFlow<RedemptionCenterProductState>
    fun onBack()
}
