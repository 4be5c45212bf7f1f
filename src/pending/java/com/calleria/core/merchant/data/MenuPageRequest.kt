package com.calleria.core.merchant.data

import p6.c_2

/**
 * Request body for getMerchantProducts, asking for one page of a menu.
 */
class MenuPageRequest(
    @c_2("menu_id")
    private val menuId: Int,
    @c_2("page")
    private val page: Int,
)
