package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class VideoViewedSourceType {
    HOME_PAGE,
    DEEPLINK;
    /**
     * HOME_PAGE is sent as "home page".
     */
    override fun toString(): String = super.toString().lowerDefault().replace("_", " ")
}
