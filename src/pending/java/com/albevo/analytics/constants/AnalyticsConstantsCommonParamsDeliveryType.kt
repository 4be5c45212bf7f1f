package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The toString() output of these constants is the reported delivery type.
 */
enum class AnalyticsConstantsCommonParamsDeliveryType {
    ALBEVO, MERCHANT, TAKEAWAY;
    override fun toString(): String {
        return super.toString().titleCase()
    }
}
