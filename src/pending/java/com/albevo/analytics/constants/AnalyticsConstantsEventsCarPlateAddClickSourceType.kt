package com.albevo.analytics.constants

/**
 * Formatting is delegated to AnalyticsEnumFormatter, unlike the titleCase enums.
 */
enum class AnalyticsConstantsEventsCarPlateAddClickSourceType {
    CART_PAGE, SAVED_CARS_LIST;

    override fun toString() = AnalyticsEnumFormatter.format(super.toString())
}
