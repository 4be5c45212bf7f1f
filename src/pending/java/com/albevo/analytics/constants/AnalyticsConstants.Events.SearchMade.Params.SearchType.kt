package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$SearchMade$Params$SearchType` {
    RESULT,
    VOICE,
    /**
     * The multi-word results use EnumNameFormatter, while RESULT and VOICE use normalize.
     */
    HISTORY_RESULTS {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    POPULAR_RESULTS {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    };

    override fun toString(): String {
        return normalize(super.toString())
    }
}
