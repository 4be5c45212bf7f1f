package com.albevo.analytics.constants

import com.calleria.utils.normalize

enum class `AnalyticsConstants$Events$SearchMade$Params$SearchSource` {
    GENERAL_SEARCH,
    MERCHANT_SEARCH,
    /**
     * The MP_* sources use EnumNameFormatter, while the rest fall back to normalize below.
     */
    MP_SUBCATEGORY_SEARCH {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MP_CATEGORY_SEARCH {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    },
    MP_HOME_PAGE_SEARCH {
        override fun toString(): String {
            return EnumNameFormatter.format(super.toString())
        }
    };

    /**
     * Fallback used by GENERAL_SEARCH and MERCHANT_SEARCH. Underscores are not replaced.
     */
    override fun toString(): String {
        return normalize(super.toString())
    }
}
