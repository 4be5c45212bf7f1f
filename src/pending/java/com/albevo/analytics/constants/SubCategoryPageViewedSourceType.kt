package com.albevo.analytics.constants

enum class SubCategoryPageViewedSourceType {
    DEEPLINK,
    GROUP_BY_SUBCATEGORY,
    MP_CATEGORY,
    HOMEPAGE_CATEGORY,
    CATEGORY,
    CART,
    SEARCH_SUGGESTION,
    CATEGORY_SEARCH;

    /**
     * Multi-word names come out space-separated, so CATEGORY_SEARCH is sent as "category search".
     */
    override fun toString(): String = EnumNameFormatter.format(super.toString())
}
