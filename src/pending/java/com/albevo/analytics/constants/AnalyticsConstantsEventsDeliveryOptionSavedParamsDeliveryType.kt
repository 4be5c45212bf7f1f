package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The reported delivery type is the title-cased constant name.
 */
enum class AnalyticsConstantsEventsDeliveryOptionSavedParamsDeliveryType {
    DELIVERY, PICKUP;

    override fun toString(): String {
        return super.toString().titleCase()
    }
}
