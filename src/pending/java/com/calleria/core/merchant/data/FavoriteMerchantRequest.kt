package com.calleria.core.merchant.data

import p6.c_2

/**
 * Request body for favorite add and remove, sending brandId under the JSON key "id".
 */
class FavoriteMerchantRequest(
    @c_2("id")
    private val brandId: String,
)
