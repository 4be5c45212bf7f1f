/*
 * Factory that returns the Crashlytics-backed reporter typed as the ErrorReporter interface.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils

fun createErrorReporter(): ErrorReporter = CrashlyticsErrorReporter()
