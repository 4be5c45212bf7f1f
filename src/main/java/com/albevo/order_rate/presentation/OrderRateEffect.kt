/*
 * Declares the closed set of one-off actions the order-rate screen can emit, each a plain class
 * carrying only the data its handler needs: a 3-D Secure type, a web-view launcher, a
 * transaction-status behavior, payment-type choice inputs, tip bounds or payment parameters.
 */
package com.albevo.order_rate.presentation

import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher
import payment.PaymentParams

/**
 * Being sealed lets a when over these effects be exhaustive without an else branch.
 */
sealed interface OrderRateEffect {

    class ThreeDSVerificationEffect(
        val threeDSVerification: ThreeDSType
    ) : OrderRateEffect

    class PaymentWebPageEffect(
        val paymentWebViewLauncher: PaymentWebViewLauncher
    ) : OrderRateEffect

    class TransactionStatusEffect(
        val transactionStatusBehavior: TransactionStatusBehavior
    ) : OrderRateEffect

    class PaymentTypeSelectionEffect(
        val currentPaymentType: PaymentType,
        val allowedPaymentTypes: AllowedPaymentTypes,
        val merchantId: Int
    ) : OrderRateEffect

    /**
     * The two fields match the parameters of OrderRateNavDirections.customTipBottomSheet, which
     * passes them on unchecked.
     */
    class TipValues(
        val maxAmount: Int,
        val currentValue: Int
    ) : OrderRateEffect

    class GooglePayPaymentEffect(
        val googlePayPaymentParams: PaymentParams
    ) : OrderRateEffect
}
