/*
 * Extends the product view with showing and hiding a loading state.
 */
package com.albevo.feature_favorite_product.presentation

interface FavoriteProductScreen : FavoriteProductView {
    fun showLoading()
    fun hideLoading()
}
