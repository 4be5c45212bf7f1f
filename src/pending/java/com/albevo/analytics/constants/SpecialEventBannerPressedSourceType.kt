package com.albevo.analytics.constants

import com.calleria.utils.lowerDefault

enum class SpecialEventBannerPressedSourceType {
    MERCHANT;
    /**
     * The single constant MERCHANT is always sent as "merchant".
     */
    override fun toString(): String = super.toString().lowerDefault()
}
