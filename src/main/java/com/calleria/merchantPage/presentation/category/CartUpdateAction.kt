/*
 * Routes each cart diff to the fragment's updateProductCards as a one-argument callback.
 */
package com.calleria.merchantPage.presentation.category

import app.cart.CartDiff as CartState

private class CartUpdateAction(val fragment: CategoryPageFragment) : Function1<CartState, Unit> by fragment::updateProductCards
