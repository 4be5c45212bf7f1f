/*
 * Base user attribute with a name, a value and target providers, Braze and Amplitude by default.
 */
package com.albevo.analytics

import com.albevo.analytics.AnalyticsProvider.ANALYTICS_AMPLITUDE
import com.albevo.analytics.AnalyticsProvider.ANALYTICS_BRAZE

abstract class UserProperty(
    val propertyName: String,
    val parameter: Any,
    val providers: List<AnalyticsProvider> = listOf(ANALYTICS_BRAZE, ANALYTICS_AMPLITUDE),
)
