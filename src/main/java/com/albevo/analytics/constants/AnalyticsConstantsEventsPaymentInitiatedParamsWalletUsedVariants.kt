package com.albevo.analytics.constants

/**
 * No toString override, so interpolation yields YES or NO exactly.
 */
enum class AnalyticsConstantsEventsPaymentInitiatedParamsWalletUsedVariants {
    YES,
    NO
}
