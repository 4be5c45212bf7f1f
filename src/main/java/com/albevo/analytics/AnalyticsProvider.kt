/*
 * Four-value enum naming the backends that events and properties route to.
 */
package com.albevo.analytics

enum class AnalyticsProvider { ANALYTICS_BRAZE, ANALYTICS_AMPLITUDE,ANALYTICS_APPSFLYER ,ANALYTICS_FIREBASE}
