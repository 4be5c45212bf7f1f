/*
 * Gson body for getMainCategoryProducts, carrying a single integer menu_id field.
 */
package com.calleria.core.merchant.data

import com.google.gson.annotations.SerializedName

class MainCategoryRequest(
    @SerializedName("menu_id")
    private val menuId: Int,
)
