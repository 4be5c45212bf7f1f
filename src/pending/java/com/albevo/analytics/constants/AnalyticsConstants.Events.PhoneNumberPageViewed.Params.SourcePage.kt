package com.albevo.analytics.constants

enum class `AnalyticsConstants$Events$PhoneNumberPageViewed$Params$SourcePage` {
    BOTTOM_NAVIGATION,
    CHECKOUT,
    CAR_DETAILS,
    DEEPLINK;

    /**
     * The event value comes from EnumNameFormatter applied to the constant's name, so renaming a
     * constant changes what is reported.
     */
    override fun toString(): String {
        return EnumNameFormatter.format(super.toString())
    }
}
