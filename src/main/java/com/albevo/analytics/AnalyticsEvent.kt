/*
 * Base event holding a name, a parameter map and target providers, which default to Amplitude
 * only.
 */
package com.albevo.analytics

import com.albevo.analytics.AnalyticsProvider.ANALYTICS_AMPLITUDE

abstract class AnalyticsEvent(
    name: String,
    val params: Map<String, Any?> = emptyMap(),
    val providers: List<AnalyticsProvider> = listOf(ANALYTICS_AMPLITUDE),
) {
    val eventName: String = name
}
