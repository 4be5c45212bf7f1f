package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Reported values come from normalizeEnumName on the constant name.
 */
enum class AnalyticsConstantsEventsOrderInfoPageViewedParamsSourceType {
    HOMEPAGE,
    ORDER_CARD,
    ORDER_CREATED,
    NOTIFICATION;

    override fun toString() = super.toString().normalizeEnumName()
}
