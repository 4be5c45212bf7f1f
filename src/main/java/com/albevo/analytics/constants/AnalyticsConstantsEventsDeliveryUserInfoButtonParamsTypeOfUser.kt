package com.albevo.analytics.constants

/**
 * The user type is reported through the lowercase type string.
 */
enum class AnalyticsConstantsEventsDeliveryUserInfoButtonParamsTypeOfUser(val type: String) {
    SENDER("sender"), RECIPIENT("recipient")
}
