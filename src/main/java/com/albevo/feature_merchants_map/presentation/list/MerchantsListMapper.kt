package com.albevo.feature_merchants_map.presentation.list

import app.cart2.toMenuData
import app.fee.toMerchant
import foodcourt.model.FoodCourtMerchantData

/** Turns one merchant of the map's list answer into a list row. */
class MerchantsListMapper {
    fun map(data: FoodCourtMerchantData): MerchantsListWithProduct = MerchantsListWithProduct(
        merchant = data.merchantInfo.toMerchant(),
        products = data.products.map { it.toMenuData() },
        totalProductsCount = data.totalProductsCount,
    )
}
