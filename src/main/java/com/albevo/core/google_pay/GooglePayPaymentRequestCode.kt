package com.albevo.core.google_pay

/**
 * All purposes of the Google pay that will need to use the [GooglePayClient] should be declared in
 * here. Each entry carries the activity request code used for its payment request.
 */
enum class GooglePayPaymentRequestCode(val activityRequestCode: Int) {
    /**
     * Activity request codes must stay unique across entries, since results are matched to
     * receivers by this number.
     */
    MAIN_ORDER_FLOW_CHECKOUT(1000),
    DELIVERY_ORDER_FLOW_CHECKOUT(1001),
    WALLET_TOP_UP(1002),
    MAIN_ORDER_VALVABEX_FLOW_CHECKOUT(1003),
    TIPS_AFTER_DELIVERY(1004),
    ;

    companion object {

        /**
         * True when any entry has this activity request code; e.g. 1002 is WALLET_TOP_UP, 999
         * matches nothing.
         */
        fun isValidRequestCode(value: Int) = with(entries) {
            firstOrNull { it.activityRequestCode == value }
        } != null
    }
}
