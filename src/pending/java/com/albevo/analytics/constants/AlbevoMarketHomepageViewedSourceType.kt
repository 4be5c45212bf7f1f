package com.albevo.analytics.constants

enum class AlbevoMarketHomepageViewedSourceType {
    ALL_SERVICES,
    HOME_PAGE_MENU;

    /**
     * ALL_SERVICES is sent as "all services" and HOME_PAGE_MENU as "home page menu".
     */
    override fun toString(): String = EnumNameFormatter.format(super.toString())
}
