package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$SeeAllViewed$Params$ButtonType` {
    PILL,
    TILE;

    /**
     * Reported as normalize of the name.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }
}
