package com.albevo.analytics.constants

/**
 * The AnalyticsEnumFormatter output of the constant name is reported here.
 */
enum class AnalyticsConstantsEventsCarPlateAddedSourceType {
    SAVED_CARS_LIST, CAR_PLATE_FORM;

    override fun toString() = AnalyticsEnumFormatter.format(super.toString())
}
