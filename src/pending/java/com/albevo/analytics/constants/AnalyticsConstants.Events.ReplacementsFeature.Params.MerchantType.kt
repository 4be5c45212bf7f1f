package com.albevo.analytics.constants

import com.calleria.utils.normalize

/**
 * There is no shared toString. FOOD uses normalize alone, while NON_FOOD also swaps "_" for
 * spaces.
 */
enum class `AnalyticsConstants$Events$ReplacementsFeature$Params$MerchantType` {
    FOOD {
        override fun toString(): String {
            return normalize(super.toString())
        }
    },
    NON_FOOD {
        override fun toString(): String {
            return normalize(super.toString()).replace("_", " ")
        }
    }
}
