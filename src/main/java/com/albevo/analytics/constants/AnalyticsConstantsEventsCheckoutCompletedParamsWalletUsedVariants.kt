package com.albevo.analytics.constants

/**
 * With no toString() override, the default constant name is reported.
 */
enum class AnalyticsConstantsEventsCheckoutCompletedParamsWalletUsedVariants { YES, NO }
