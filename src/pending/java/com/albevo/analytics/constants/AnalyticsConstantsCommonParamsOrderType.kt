package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Multi-word names such as NEXT_DAY are reported with spaces, not underscores.
 */
enum class AnalyticsConstantsCommonParamsOrderType {
    DELIVERY, TAKEAWAY, SCHEDULED, NEXT_DAY;
    override fun toString() = super.toString().titleCase().replace("_", " ")
}
