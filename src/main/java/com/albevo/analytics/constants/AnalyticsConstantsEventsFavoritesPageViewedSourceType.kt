package com.albevo.analytics.constants

/**
 * The value field holds the reported text, spaces included.
 */
enum class AnalyticsConstantsEventsFavoritesPageViewedSourceType(val value: String) {
    PROFILE_MENU("profile menu"),
    DEEPLINK("deeplink")
}
