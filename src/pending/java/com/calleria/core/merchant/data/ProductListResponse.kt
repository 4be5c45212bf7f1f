package com.calleria.core.merchant.data

import catalog.MenuData2
import p6.c_2

/**
 * Response wrapper for getMerchantProducts, whose products arrive under "data".
 */
class ProductListResponse(
    @c_2("data")
    val data: List<MenuData2>
)
