/*
 * Gson response of getMerchantProducts, whose "data" array becomes MenuData2 items.
 */
package com.calleria.core.merchant.data

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

class ProductListResponse(
    @SerializedName("data")
    val data: List<MenuData2>
)
