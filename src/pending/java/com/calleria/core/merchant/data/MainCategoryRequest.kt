package com.calleria.core.merchant.data

import p6.c_2

/**
 * Request body for getMainCategoryProducts, sent as "menu_id".
 */
class MainCategoryRequest(
    @c_2("menu_id")
    private val menuId: Int,
)
