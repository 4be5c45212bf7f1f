package com.albevo.analytics.constants

import com.calleria.utils.titleCase

/**
 * Underscores are kept, because this override does not replace them.
 */
enum class AnalyticsConstantsEventsCheckoutErrorOccurredParamsEndpoints {
    CHECKOUT_LOADING, ORDER_ADD, CREDIT_CARD_LIST, CREDIT_CARD_PAY, DEBIT_CARD_FAIL, DEBIT_CARD_CLOSE, MERCHANT_DETAILS;
    override fun toString() = super.toString().titleCase()
}
