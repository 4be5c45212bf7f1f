package com.albevo.analytics

/**
 * The same sender under the name some callers import.
 */
typealias Analytics = AnalyticsSender
