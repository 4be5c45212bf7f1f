package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$ProductPageViewed$Params$SourceType` {
    MERCHANT,
    CATEGORY,
    SUBCATEGORY,
    SEARCH,
    BEST_SELLERS,
    IN_MERCHANT_SEARCH,
    DEEPLINK,
    CART,
    CART_RECOMMENDATIONS,
    RECOMMENDATION_FROM_PRODUCT,
    PRIME,
    BUNDLE,
    PRODUCT_SLIDER,
    SPOTLIGHT_BANNER,
    GROUP_BY_SUBCATEGORY,
    GROUP_BY_MERCHANT,
    MP_CATEGORY,
    MP_SUBCATEGORY,
    MP_SUBCATEGORY_SEARCH,
    MP_HOMEPAGE_POPULAR,
    PRODUCT_LIST,
    FAVORITES_LIST,
    MAP,
    FOOD_COURT_SEE_ALL_LIST,
    MAP_SEE_ALL_LIST,
    MERCHANTS_CLUSTER,
    SHOPPING_LIST_BUILDER,
    GROUP_ORDER_CART,
    FLASH_SALE,
    FLASH_SALE_SEARCH;

    override fun toString(): String {
        // BEST_SELLERS and IN_MERCHANT_SEARCH keep their underscores after normalize. Every other
        // constant has them replaced by spaces.
        return if (this != BEST_SELLERS && this != IN_MERCHANT_SEARCH) {
            normalize(super.toString()).replace("_", " ")
        } else {
            normalize(super.toString())
        }
    }
}
