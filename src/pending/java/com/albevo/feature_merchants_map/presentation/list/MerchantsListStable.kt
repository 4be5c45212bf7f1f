package com.albevo.feature_merchants_map.presentation.list

import androidx.compose.runtime.Stable
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData

/** Stable holders of a row's merchant and product, so Compose can skip unchanged product cards. */
@Stable
class MerchantStable(val merchant: Merchant)

@Stable
class MenuDataStable(val menuData: MenuData)
