package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$SearchMade$Params$SuggestionType` {
    KEYWORD,
    KEYWORD_WITH_CATEGORY;

    /**
     * normalize, then underscores become spaces.
     */
    override fun toString(): String {
        return normalize(super.toString()).replace("_", " ")
    }
}
