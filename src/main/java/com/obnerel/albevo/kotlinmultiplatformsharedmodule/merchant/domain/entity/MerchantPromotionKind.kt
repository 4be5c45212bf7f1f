/*
 * Maps promotion kinds to integer API codes 0 through 5.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity

enum class MerchantPromotionKind(val apiValue: Int) {
    PERCENTAGE_OFF(0),
    BUY_ONE_GET_ONE(1),
    FREE_DELIVERY(2),
    BUNDLE_DEALS(3),
    EXCLUSIVE_OFFERS(4),
    SUPPORT_LOCAL(5);

    companion object {
        /**
         * Searches all constants in turn and returns null for any code not listed.
         */
        fun fromApiValue(apiValue: Int): MerchantPromotionKind? =
            values().find { merchantPromotionKind -> merchantPromotionKind.apiValue == apiValue }
    }
}
