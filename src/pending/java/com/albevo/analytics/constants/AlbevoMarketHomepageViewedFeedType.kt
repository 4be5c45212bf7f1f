package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class AlbevoMarketHomepageViewedFeedType {
    POPULAR;
    /**
     * The single constant POPULAR is always sent as "popular".
     */
    override fun toString(): String = super.toString().lowerDefault()
}
