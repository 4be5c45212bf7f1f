package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Each constant's toString() is the text sent as the customer status parameter.
 */
enum class AnalyticsConstantsCommonParamsCustomerStatus {
    GUEST {
        override fun toString(): String {
            return super.toString().titleCase()
        }
    },
    LOGGED_IN {
        override fun toString(): String {
            // Underscores become spaces only after title-casing has run on the name.
            return super.toString().titleCase().replace("_", " ")
        }
    };
}
