/*
 * Closed set of screen actions, each case carrying only the id or data its handler needs, so a
 * `when` over it can be exhaustive.
 */
package com.albevo.feature_favorite_product.presentation.viewmodel

import app.cart.CartMerchantInfo
import com.albevo.feature_favorite_product.presentation.ProductItemData

sealed interface  ProductAction {
    data class ShowProductFragment(val productId: Int) : ProductAction
    data class ShowMerchantPage(val merchantId: Int) : ProductAction
    data class ShowAlertDeleteCart(val item: ProductItemData, val merchantInfo: CartMerchantInfo) : ProductAction
    data object ToBack : ProductAction

    data object StockLimitReached : ProductAction

}
