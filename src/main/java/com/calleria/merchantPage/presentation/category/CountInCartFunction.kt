/*
 * Maps menu data to an integer quantity through the view model's getQuantity.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.store.cart.MenuData

private class CountInCartFunction(val viewModel: CategoryPageViewModel) : Function1<MenuData, Int> by viewModel::getQuantity
