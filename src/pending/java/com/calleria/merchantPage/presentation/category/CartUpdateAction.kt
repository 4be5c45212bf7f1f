package com.calleria.merchantPage.presentation.category

import com.obnerel.albevo.core.cart.domain.entity.CartState

/**
 * Routes each cart state emission to the fragment for processing.
 */
private class CartUpdateAction(val fragment: CategoryPageFragment) : Function1<CartState, Unit> by fragment::processCartUpdates
