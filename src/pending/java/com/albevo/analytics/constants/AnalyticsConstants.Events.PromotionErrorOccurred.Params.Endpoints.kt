package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$PromotionErrorOccurred$Params$Endpoints` {
    VOUCHER_APPLY,
    VOUCHER_UNAPPLY;

    /**
     * Reported as normalize of the constant's name, with no underscore replacement.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }
}
