package com.calleria.merchantPage.presentation.commerce

import com.obnerel.albevo.core.cart.domain.entity.CartState

/**
 * Runs synchronously on the caller's thread with each cart state.
 */
private fun cartUpdatesHandler(fragment: CommerceMerchantPageFragment): (CartState) -> Unit =
    { cart -> fragment.processCartUpdates(cart) }
