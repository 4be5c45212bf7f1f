/*
 * Maps numeric API banner type codes to enum entries.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.domain.entity

enum class HomePageListBannerType(val apiValue: Int) {
    MERCHANT(1),
    CATEGORY(2),
    DELIVERY(3),
    PRODUCT_LIST(4),
    PRODUCT_BASED_CATEGORY(5);

    companion object {
        /**
         * An unmatched code such as 9 yields MERCHANT, not an error.
         */
        fun fromApiValue(apiValue: Int): HomePageListBannerType =
            entries.find { it.apiValue == apiValue } ?: MERCHANT
    }
}
