package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

enum class AnalyticsConstantsEventsMerchantPageViewedParamsProductCardType {
    BIG,
    SMALL;

    override fun toString() = super.toString().normalizeEnumName()
}
