package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The reported address type is the title-cased constant name.
 */
enum class AnalyticsConstantsEventsDeliveryPhoneContactAddedParamsAddressType {
    PICKUP, DELIVERY;

    override fun toString(): String {
        return super.toString().titleCase()
    }
}
