package com.albevo.analytics.constants

/**
 * Payment methods are reported by their analyticsValue, never by name.
 */
enum class AnalyticsConstantsEventsCheckoutErrorOccurredParamsPaymentMethod(val analyticsValue: String) {
    CREDIT_CARD("credit card"),
    DEBIT_CARD("debit card"),
    CASH("cash"),
    WALLET("wallet"),
    OOREDOO("ooredoo"),
    GOOGLE_PAY("google pay")
}
