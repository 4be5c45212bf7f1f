/*
 * Supplies one shared FavoriteProductScreen whose callbacks do nothing and which reports every
 * product as unavailable, for callers that need a screen but have nothing to show.
 */
package com.albevo.feature_favorite_product.presentation.widget

import com.albevo.feature_favorite_product.presentation.FavoriteProductScreen
import com.albevo.feature_favorite_product.presentation.ProductItemData

private val emptyListener = object : FavoriteProductScreen {
    override fun showLoading() { /* no-op */ }

    override fun showProductCount(count: Int) { /* no-op */ }

    override fun showProduct(productItemData: ProductItemData) { /* no-op */ }

    override fun hideLoading() { /* no-op */ }

    override fun isProductAvailable(productItemData: ProductItemData): Boolean = false
}

/**
 * Every call returns the same stateless instance.
 */
internal fun getEmptyListener(): FavoriteProductScreen =  emptyListener
