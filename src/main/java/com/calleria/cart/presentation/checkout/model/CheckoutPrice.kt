/*
 * Holds the prices for checkout and works out which cashback layout to show. The choice depends on
 * the loyalty flag, the wallet flag and the cashback amount, and is recomputed on each read of
 * viewType.
 */
package com.calleria.cart.presentation.checkout.model

data class CheckoutPrice(
    val totalPrice: Double,
    val cashbackMessage: String? = null,
    val oldPrice: Double?,
    val cashbackAmount: Double = 0.0,
    val useWallet: Boolean = false,
    val loyaltyProgramEnabled: Boolean = false,
    val tipValue: Int = 0,
    val charity: Double = 0.0
) {
    /**
     * With loyalty off this is always DEFAULT. With loyalty on: useWallet=false and 12.5 gives
     * GETTING_CASHBACK, and useWallet=true and 0.0 gives SPENDING_CASHBACK. A negative amount, or
     * no wallet with 0.0, falls through to DEFAULT.
     */
    val viewType
        get() = if (loyaltyProgramEnabled.not()) {
            ViewType.DEFAULT
        } else {
            with(cashbackAmount) {
                when {
                    !useWallet && this > 0.0 -> {
                        ViewType.GETTING_CASHBACK
                    }

                    useWallet && this == .0 -> {
                        ViewType.SPENDING_CASHBACK
                    }

                    useWallet && this > 0.0 -> {
                        ViewType.GETTING_AND_SPENDING_CASHBACK
                    }

                    else -> {
                        ViewType.DEFAULT
                    }
                }
            }
        }


    enum class ViewType() {
        GETTING_CASHBACK,
        SPENDING_CASHBACK,
        GETTING_AND_SPENDING_CASHBACK,
        DEFAULT
    }
}
