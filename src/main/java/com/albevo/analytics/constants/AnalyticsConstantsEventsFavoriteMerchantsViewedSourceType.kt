package com.albevo.analytics.constants

/**
 * The value field holds the reported text, spaces included.
 */
enum class AnalyticsConstantsEventsFavoriteMerchantsViewedSourceType(val value: String) {
    FAVORITE_PAGE("favorite page"),
    DEEPLINK("deeplink")
}
