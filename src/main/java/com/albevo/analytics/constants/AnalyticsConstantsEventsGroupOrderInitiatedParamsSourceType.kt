package com.albevo.analytics.constants

/**
 * No toString override: string templates give the constant name such as MERCHANT_PAGE, so callers
 * must read value to get the text here.
 */
enum class AnalyticsConstantsEventsGroupOrderInitiatedParamsSourceType(val value: String) {
    MERCHANT_PAGE("merchant page"),
    QR("QR"),
    DEEPLINK("Deeplink")
}
