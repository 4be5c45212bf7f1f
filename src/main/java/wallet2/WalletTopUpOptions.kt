/*
 * Pairs the payment types allowed for a wallet top-up with a list of credit cards.
 */
package wallet2

import com.calleria.wallet.domain.entity.WalletTopUpAllowedPaymentTypes
import com.albevo.core.credit_card.domain.entity.CreditCard

class WalletTopUpOptions(
    val availablePaymentMethods: WalletTopUpAllowedPaymentTypes,
    val creditCardList: List<CreditCard>
)
