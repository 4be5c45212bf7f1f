/*
 * Display contract for showing products and their count and checking availability.
 */
package com.albevo.feature_favorite_product.presentation

interface FavoriteProductView {
    fun isProductAvailable(product: ProductItemData): Boolean
    fun showProductCount(count: Int)
    fun showProduct(product: ProductItemData)

}
