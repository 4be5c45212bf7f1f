package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$SeeAllShown$SourceType` {
    HOMEPAGE,
    ALL_SERVICES;

    /**
     * normalize, then "_" becomes a space.
     */
    override fun toString(): String {
        return normalize(super.toString()).replace("_", " ")
    }
}
