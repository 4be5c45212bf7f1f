package com.albevo.analytics.constants

import com.calleria.utils.toLowerLocale
import java.util.Locale

/**
 * Lowercased with Locale.ROOT, so the reported value does not depend on the device locale.
 */
enum class AnalyticsConstantsEventsHomePageViewedParamsCustomerStatus {
    LOGGED_IN,
    GUEST;

    override fun toString() = super.toString().toLowerLocale(Locale.ROOT)
}
