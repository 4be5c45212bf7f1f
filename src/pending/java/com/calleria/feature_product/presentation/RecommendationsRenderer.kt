/*
 * Suspending callback that passes each list of recommended menu items, including an empty list,
 * straight to the fragment's recommendations renderer.
 */
package com.calleria.feature_product.presentation

import com.calleria.store.cart.MenuData

class RecommendationsRenderer(private val fragment : ProductFragment) : suspend (List<MenuData>) -> Unit {

    override suspend fun invoke(p1: List<MenuData>) {
        renderProductRecommendations(p1)
    }

    private suspend fun renderProductRecommendations(it: List<MenuData>) {
       fragment.renderProductRecommendations(it)
    }
}
