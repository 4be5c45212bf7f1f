package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The reported cart type is the title-cased name with spaces.
 */
enum class AnalyticsConstantsEventsCartPageOpenedParamsCartType {
    NORMAL_CART, GIFTING_CART;

    override fun toString(): String {
        return super.toString().titleCase().replace("_", " ")
    }
}
