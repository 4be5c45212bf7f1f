/*
 * Forwards an add click on a recommended menu item to the fragment's handler and returns that
 * handler's Boolean result.
 */
package com.calleria.feature_product.presentation

import com.calleria.store.cart.MenuData

class AddRecommendationItemClick(private val fragment : ProductFragment) : (MenuData) -> Boolean {
    override fun invoke(p1: MenuData): Boolean {
        return onAddProductRecommendationItemClick(p1)
    }
    private fun onAddProductRecommendationItemClick(data: MenuData): Boolean{
        return fragment.onAddProductRecommendationItemClick(data)
    }
}
