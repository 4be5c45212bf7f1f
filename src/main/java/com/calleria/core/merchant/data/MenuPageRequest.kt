/*
 * Gson body for getMerchantProducts: menu_id and page number, both integers.
 */
package com.calleria.core.merchant.data

import com.google.gson.annotations.SerializedName

class MenuPageRequest(
    @SerializedName("menu_id")
    private val menuId: Int,
    @SerializedName("page")
    private val page: Int,
)
