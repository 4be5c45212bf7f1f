package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$ReplacementsFeature$Params$Decision` {
    CANCEL_ORDER,
    REMOVE_ITEMS,
    REQUEST_REPLACEMENTS;

    /**
     * normalize, then every "_" becomes a space.
     */
    override fun toString(): String {
        return normalize(super.toString()).replace("_", " ")
    }
}
