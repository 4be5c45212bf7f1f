/*
 * Lets map product views add items to the cart, either with checks or silently, open a product
 * page, and observe cart quantities through a Compose state map.
 */
package com.albevo.feature_merchants_map.presentation.cart

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

interface MapProductListener {
    val productStates: SnapshotStateMap<Int, Int>
    fun addToCart(merchant: Merchant, menuData: MenuData, position: Int, context: Context): Boolean
    fun addItemSilently(merchant: Merchant, menuData: MenuData, position: Int): Boolean
    fun onClickMenu(merchant: Merchant, menuData: MenuData)
}
