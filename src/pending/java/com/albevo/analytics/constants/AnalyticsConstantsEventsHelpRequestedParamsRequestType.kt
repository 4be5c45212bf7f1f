package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Values come from normalizeEnumName alone, with no underscore replacement.
 */
enum class AnalyticsConstantsEventsHelpRequestedParamsRequestType {
    DRIVER,
    MERCHANT,
    CUSTOMER_CARE;

    override fun toString() = super.toString().normalizeEnumName()
}
