/*
 * Holds whether the wallet is shown and its balance as a Double.
 */
package com.albevo.order_rate.presentation

data class WalletStateData(
    val isVisible: Boolean,
    val walletAmount: Double
)
