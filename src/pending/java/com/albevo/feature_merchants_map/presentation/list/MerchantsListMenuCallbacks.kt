package com.albevo.feature_merchants_map.presentation.list

import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

/**
 * What a product card in the merchants list asks its host: open the product, add it, update it.
 */
interface MerchantsListMenuCallbacks {
    fun onProductClicked(menuData: MenuData, merchant: Merchant)

    fun isMenuAvailable(menuData: MenuData, merchant: Merchant): Boolean

    fun isMenuSelected(menuData: MenuData, merchant: Merchant): Boolean
}
