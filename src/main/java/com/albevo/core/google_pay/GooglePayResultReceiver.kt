/*
 * Implemented by fragments that receive parsed Google Pay results for their own request code.
 */
package com.albevo.core.google_pay

import payment2.PaymentResult

interface GooglePayResultReceiver {
    val requestCode: GooglePayPaymentRequestCode

    fun onPaymentResult(result: PaymentResult)
}
