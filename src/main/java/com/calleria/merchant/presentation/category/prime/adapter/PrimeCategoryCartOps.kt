/*
 * Declares the cart actions a prime-category list uses: checking whether an item may be added,
 * reading its quantity, adding, removing and opening its product page.
 */
package com.calleria.merchant.presentation.category.prime.adapter

import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

interface PrimeCategoryCartOps {
    fun canAddToCart(merchant: Merchant, menuData: MenuData, quantity: Int, position: Int): Boolean
    fun getCartQuantity(menuData: MenuData): Int
    fun addToCart(merchant: Merchant, menuData: MenuData, quantity: Int, position: Int)
    fun removeFromCart(merchant: Merchant, menuData: MenuData)
    fun openProductPage(merchant: Merchant, menuData: MenuData)
}
