/*
 * Defines the homepage-viewed analytics event, building its parameter map from the constructor
 * arguments and sending it to three analytics providers.
 */
package app.analytics.events7

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.AlbevoMarketHomepageViewed.Params.CustomerStatus

/**
 * customer_status is derived: isLoggedIn true gives LOGGED_IN, false gives GUEST. The other three
 * values pass through unchanged.
 */
internal class HomepageViewedEvent(
  sourceType: String,
  isLoggedIn: Boolean,
  isFirstSession: Boolean,
  feedType: String,
) : AnalyticsEvent(
  "mp_homepage_viewed",
  mapOf(
    "source_type" to sourceType,
    "customer_status" to
      if (isLoggedIn) CustomerStatus.LOGGED_IN
      else CustomerStatus.GUEST,
    "first_session" to isFirstSession,
    "feed_type" to feedType),
  listOf(
    AnalyticsProvider.ANALYTICS_AMPLITUDE,
    AnalyticsProvider.ANALYTICS_BRAZE,
    AnalyticsProvider.ANALYTICS_FIREBASE,
  ),
)
