package com.albevo.analytics.constants

enum class AlbevoMarketHomepageViewedCustomerStatus {
    GUEST,
    LOGGED_IN;

    /**
     * EnumNameFormatter lowercases and swaps underscores for spaces, so LOGGED_IN becomes "logged
     * in".
     */
    override fun toString(): String = EnumNameFormatter.format(super.toString())
}
