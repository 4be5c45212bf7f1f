/*
 * Exposes the view model's combined cart quantity lookup as a plain MenuData-to-Int function for
 * callers that expect a lambda.
 */
package com.calleria.feature_product.presentation

import com.calleria.store.cart.MenuData

class CountInCartFunction(private val viewModel : ProductViewModel) : (MenuData) -> Int {
    override fun invoke(p1: MenuData): Int {
        return getCountInCart(p1)
    }
    private fun getCountInCart(data: MenuData): Int {
       return viewModel.getCombinedCartQuantity(data)
    }
}
