/*
 * Groups one optional LimitValue per payment feature: card, wallet, cash, test, saved card,
 * credit.
 */
package app.payment

class PaymentLimits (

    val cardLimit: LimitValue?,
    val walletLimit: LimitValue?,
    val cashLimit: LimitValue?,
    val testLimit: LimitValue?,
    val saveCardLimit: LimitValue?,
    val creditLimit: LimitValue?,
)
