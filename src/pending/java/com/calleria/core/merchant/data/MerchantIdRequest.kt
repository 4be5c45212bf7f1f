package com.calleria.core.merchant.data

import p6.c_2

/**
 * Request body for getRecommendedProducts, sent as "merchant_id".
 */
class MerchantIdRequest(
    @c_2("merchant_id")
    private val merchantId: Int,
)
