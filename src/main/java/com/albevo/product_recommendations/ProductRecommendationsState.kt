/*
 * Defines the two display states for the recommendations list: loading, or a loaded list of menu
 * items.
 */
package com.albevo.product_recommendations

import com.calleria.store.cart.MenuData

sealed class ProductRecommendationsState {
    object Loading : ProductRecommendationsState()
    data class Success(val data: List<MenuData>) : ProductRecommendationsState()
}
