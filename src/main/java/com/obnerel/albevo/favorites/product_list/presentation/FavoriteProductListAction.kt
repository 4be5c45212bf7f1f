/*
 * Navigation events for the favorite product list: open a product page with its spec, or go back.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import com.calleria.feature_product.contract.ProductPageSpec

sealed interface FavoriteProductListAction {
    class ToProductPage(val spec: ProductPageSpec) : FavoriteProductListAction
    data object ToBack : FavoriteProductListAction
}
