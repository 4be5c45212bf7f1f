package com.albevo.feature_merchants_map.presentation.list

import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

/**
 * What a product card of the merchants list asks its host: a tap, and whether adding or removing
 * the product went through.
 */
interface MenuItemCallbacks {
    fun onMenuTapped(menuData: MenuData, merchant: Merchant)
    fun isMenuAvailable(menuData: MenuData, merchant: Merchant): Boolean
    fun isMenuSelected(menuData: MenuData, merchant: Merchant): Boolean
}
