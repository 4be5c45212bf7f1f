package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class ShoppingListPageViewedSourceType {
    SEARCH_PAGE,
    MERCHANT_PAGE;
    /**
     * Underscores become spaces after lowercasing, so SEARCH_PAGE is sent as "search page".
     */
    override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
}
