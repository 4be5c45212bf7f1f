/*
 * Suspending callback that forwards each favorite state to the fragment's favorite button
 * renderer; the state type is CartState imported under the FavoriteState alias.
 */
package com.calleria.feature_product.presentation

import com.calleria.feature_product.presentation.CartState as FavoriteState

class FavoriteStateRenderer(private val fragment : ProductFragment) : suspend (FavoriteState) -> Unit {

    override suspend fun invoke(p1: FavoriteState) {
        renderFavoriteButton(p1)
    }

    private suspend fun renderFavoriteButton(it: FavoriteState) {
       fragment.renderFavoriteButton(it)
    }
}
