package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class SubcategoryViewedSource {
    MENU_CATEGORY,
    /**
     * Only this constant turns underscores into spaces ("search suggestion"); MENU_CATEGORY keeps
     * its underscore as "menu_category".
     */
    SEARCH_SUGGESTION {
        override fun toString(): String {
            return super.toString().lowerDefault().replace("_", " ")
        }
    },
    SEARCH;

    /**
     * Default for constants without their own override: lowercased, underscores kept.
     */
    override fun toString(): String {
        return super.toString().lowerDefault()
    }
}
