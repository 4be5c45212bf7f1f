package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Only titleCase is applied here, so any underscores stay in the output.
 */
enum class AnalyticsConstantsEventsCartErrorOccurredParamsEndpoints {
    BANNER, CART, CART_ESTIMATION, MERCHANT_DETAILS, PRODUCTS_STOCK;
    override fun toString() = super.toString().titleCase()
}
