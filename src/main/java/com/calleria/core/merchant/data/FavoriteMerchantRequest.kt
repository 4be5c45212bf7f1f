/*
 * Gson body for addFavorite and removeFavorite, sending brandId as "id".
 */
package com.calleria.core.merchant.data

import com.google.gson.annotations.SerializedName

class FavoriteMerchantRequest(
    @SerializedName("id")
    private val brandId: String,
)
