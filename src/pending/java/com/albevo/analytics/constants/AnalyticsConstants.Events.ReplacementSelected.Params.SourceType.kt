package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$ReplacementSelected$Params$SourceType` {
    PRE_ORDER_PREFERENCE,
    REMOVE_AND_REFUND,
    SEARCH_REPLACEMENT,
    SHOPPER_SUGGESTION;

    /**
     * Only normalize is applied, so any underscores it leaves stay in the value.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }
}
