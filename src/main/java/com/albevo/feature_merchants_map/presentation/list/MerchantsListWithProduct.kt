/*
 * Pairs a merchant with its listed menu items and a total product count.
 */
package com.albevo.feature_merchants_map.presentation.list

import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

public data class MerchantsListWithProduct(
    val merchant: Merchant,
    val products: List<MenuData>,
    val totalProductsCount: Int,
)
