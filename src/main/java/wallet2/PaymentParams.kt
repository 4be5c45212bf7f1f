/*
 * Carries the chosen payment type together with whether the wallet is used and the wallet,
 * remaining and charity amounts.
 */
package wallet2

import com.calleria.wallet.domain.entity.PaymentType

data class PaymentParams(
    val paymentType: PaymentType,
    val isWalletUsed: Boolean,
    val walletAmount: Double,
    val remainingAmount: Double,
    val charityAmount: Double,
)
