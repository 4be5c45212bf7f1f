/*
 * Pairs a numeric wallet balance with its currency and a display text.
 */
package wallet2

data class WalletBalance(val currency: String, val balance: Double, val balanceText: String)
