package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

enum class AnalyticsConstantsEventsMerchantPagePreviewedSourceType {
    MAP;

    override fun toString() = super.toString().normalizeEnumName().replace("_", " ")
}
