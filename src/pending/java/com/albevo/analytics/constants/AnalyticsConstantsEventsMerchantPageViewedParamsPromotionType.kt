package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

enum class AnalyticsConstantsEventsMerchantPageViewedParamsPromotionType {
    REGULAR,
    PROMOTED;

    override fun toString() = super.toString().normalizeEnumName()
}
