/*
 * Carries a url plus wallet, order, price and back-press options through navigation as a
 * Parcelable. Every field except url has a default, and orderId defaults to -1.
 */
package com.albevo.core.checkout.presentation.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentWebViewLauncher(
    val url: String,
    val walletUsed: Boolean = false,
    val walletAmount: Double = 0.0,
    val orderId: Int = -1,
    val showErrorOnBackPressed: Boolean = false,
    val trackingHash: String = "",
    val totalPrice: Double = 0.0,
    val skipPaymentResult: Boolean = false,
) : Parcelable
