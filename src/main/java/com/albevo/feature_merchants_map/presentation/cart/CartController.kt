/*
 * Declares the cart operations a map screen relies on: checking whether an item may be added,
 * adding it with or without a delivery type, clearing or switching the merchant, and reading an
 * item's quantity.
 */
package com.albevo.feature_merchants_map.presentation.cart

import app.cart.CartAction
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType

interface CartController {
    val deliveryType: DeliveryType

    fun checkAddToCart(menuData: MenuData): CartAction
    fun addItemToCart(
        menuData: MenuData,
        merchant: Merchant,
        deliveryType: DeliveryType,
        sourceType: String?,
        position: Int?
    )

    /**
     * Unlike addItemToCart, takes no delivery type argument.
     */
    fun addItemDirectly(
        menuData: MenuData,
        merchant: Merchant,
        sourceType: String?,
        position: Int?
    )
    fun clearMerchantCart(merchant: Merchant)
    fun notifyMerchantChanged(merchant: Merchant)
    fun getItemQuantity(menuData: MenuData): Int
}
