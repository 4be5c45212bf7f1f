package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Constants with their own body also swap underscores for spaces; the others use only
 * normalizeEnumName from the shared override.
 */
enum class AnalyticsConstantsEventsMenuCategoryViewedParamsSource {
    TOP_BANNER {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    },
    CATEGORY_LISTING,
    DEEPLINK,
    SEARCH_PRODUCT_CATEGORY_SUGGESTION {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    },
    SEARCH_PROMOTION_CATEGORY_SUGGESTION {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    },
    POPULAR_BRAND {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    },
    SPOTLIGHT_BANNER {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    };

    override fun toString() = super.toString().normalizeEnumName()
}
