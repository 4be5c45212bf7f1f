/*
 * Gson body for getRecommendedProducts, serializing merchantId under the merchant_id key.
 */
package com.calleria.core.merchant.data

import com.google.gson.annotations.SerializedName

class MerchantIdRequest(
    @SerializedName("merchant_id")
    private val merchantId: Int,
)
