package com.albevo.analytics.constants

/**
 * Without an override, these values report as plain YES or NO.
 */
enum class AnalyticsConstantsEventsCheckoutErrorOccurredParamsWalletUsedVariants { YES, NO }
