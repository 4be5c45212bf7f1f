package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$ProductListViewed$Params$SourceType` {
    CATEGORY,
    SUBCATEGORY,
    DEEPLINK;

    /**
     * Every constant goes through normalize and then has "_" replaced by spaces.
     */
    override fun toString(): String {
        return normalize(super.toString()).replace("_", " ")
    }
}
