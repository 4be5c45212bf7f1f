package com.albevo.analytics.constants

enum class `AnalyticsConstants$Events$SearchSwitcherClicked$SwitcherType` {
    SEARCH_EVERYWHERE,
    EMPTY_SEARCH_SUGGEST;

    /**
     * The value is taken from EnumNameFormatter on the name.
     */
    override fun toString(): String {
        return EnumNameFormatter.format(super.toString())
    }
}
