package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

enum class AnalyticsConstantsEventsHelpRequestedParamsSourceType {
    ORDERS_LIST,
    PROFILE,
    REPLACEMENTS_PAGE,
    ORDER_DETAILS,
    /**
     * Only this constant also swaps underscores for spaces; its siblings keep whatever
     * normalizeEnumName returns.
     */
    SUBSCRIPTION_DEEPLINK {
        override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
    };

    override fun toString() = super.toString().normalizeEnumName()
}
