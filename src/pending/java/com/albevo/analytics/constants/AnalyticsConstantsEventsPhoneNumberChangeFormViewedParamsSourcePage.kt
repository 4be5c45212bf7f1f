package com.albevo.analytics.constants

/**
 * EnumNameFormatter.format builds the reported value from the constant name.
 */
enum class AnalyticsConstantsEventsPhoneNumberChangeFormViewedParamsSourcePage {
    PAYMENT,
    PROFILE;

    override fun toString() = EnumNameFormatter.format(super.toString())
}
