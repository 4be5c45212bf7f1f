package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class SeeAllViewedCarouselType {
    NORMAL,
    SPOTLIGHT;
    /**
     * lowerDefault is applied to the constant name with no underscore handling, so SPOTLIGHT is
     * sent as "spotlight".
     */
    override fun toString(): String = super.toString().lowerDefault()
}
