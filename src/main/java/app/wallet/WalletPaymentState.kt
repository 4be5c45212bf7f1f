/*
 * Immutable wallet payment values; externalAlertText may be null.
 */
package app.wallet

data class WalletPaymentState(
    val isChecked: Boolean,
    val walletAmountToUse: Double,
    val showAlertText: Boolean,
    val externalAlertText: String?
)
