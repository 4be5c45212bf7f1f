package com.albevo.analytics.constants

enum class `AnalyticsConstants$Events$ReplacementPopupViewed$Params$SourceType` {
    PRODUCT_PAGE,
    CART_PAGE;

    /**
     * Both values go through EnumNameFormatter, so a rename changes what is reported.
     */
    override fun toString(): String {
        return EnumNameFormatter.format(super.toString())
    }
}
