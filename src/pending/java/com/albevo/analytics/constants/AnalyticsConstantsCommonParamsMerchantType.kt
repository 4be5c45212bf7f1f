package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * The reported merchant type is the title-cased constant name.
 */
enum class AnalyticsConstantsCommonParamsMerchantType {
    FOOD, NON_FOOD, QCOMMERCE;
    override fun toString() = super.toString().titleCase()
}
