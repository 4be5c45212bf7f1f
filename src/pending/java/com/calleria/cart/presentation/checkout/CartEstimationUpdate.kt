/*
 * Refreshes the checkout estimation for a vendor: marks results Loading, fetches and publishes the
 * checkout, then builds the displayed price from it and the wallet and tip state.
 */
package com.calleria.cart.presentation.checkout

import app.result2.Result2
import com.calleria.cart.presentation.checkout.model.CheckoutPrice

internal suspend inline fun CheckoutViewModel.updateCartEstimation(
    refreshAllowedPayments: Boolean,
    vendorId: Int
) {
    paymentResult.value = Result2.Loading
    if (refreshAllowedPayments) {
        allowedPaymentTypesState.value = Result2.Loading
    }
    // If this throws, the rest is skipped and the states set above stay Loading until an exception
    // handler replaces them.
    val result = fetchCheckoutFor(vendorId, deliveryTypeValue)
    paymentResult.value = Result2.Success(result)
    if (refreshAllowedPayments) loadAllowedPaymentsOf(vendorId)
    applyCheckoutResult(result)

    val maxTipRange = maxTip
    val tipAmount = tipAmountState.value ?: 0.0
    // A zero or missing amount turns the wallet off, so nothing is deducted below.
    if (tipAmount == 0.0) {
        cashAvailableState.value = false
        isWalletUsed = false
    }
    // With the wallet on, the amount is subtracted and floored at zero: a total of 100 with 30
    // gives 70; with 120 it gives 0.
    val grandTotal = if (isWalletUsed) {
        if ((tipAmountState.value ?: 0.0) >= result.grandTotal) 0.0 // Current tip amount >= grand total => no need to pay
        else result.grandTotal - (tipAmountState.value ?: 0.0)
    } else result.grandTotal
    val preOrderTip = selectedTipOf
    val availableRewards = result.cashbackAmount
    checkoutPriceState.value =
        CheckoutPrice(
            grandTotal = grandTotal,
            checkoutScreenMessage = result.checkoutScreenMessage,
            maxTipValue = maxTipRange,
            cashback = availableRewards,
            isCashUsed = isWalletUsed,
            selectedTipValue = preOrderTip?.value ?: 0,
            charityAmount = if (isCharityChecked) result.orderCharity?.amount
                ?: 0.0 else 0.0
        )
}
