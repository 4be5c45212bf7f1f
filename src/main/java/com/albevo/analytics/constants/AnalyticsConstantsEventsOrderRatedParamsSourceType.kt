package com.albevo.analytics.constants

/**
 * No toString override; read value for the text, as interpolation gives the constant name.
 */
enum class AnalyticsConstantsEventsOrderRatedParamsSourceType(val value: String) {
    REVIEWS_PAGE("reviews page"),
    OTHER("other")
}
