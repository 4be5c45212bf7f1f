/*
 * These @Immutable wrappers let Compose skip recomposition when the same holder instance is passed
 * again.
 */
package com.albevo.feature_merchants_map.presentation.list

import androidx.compose.runtime.Immutable
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

@Immutable
class MerchantStable(val merchant: Merchant)

@Immutable
class MenuDataStable(val menuData: MenuData)
