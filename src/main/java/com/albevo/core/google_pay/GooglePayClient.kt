/*
 * Contract for Google Pay: a suspending readiness check, launching a payment request from an
 * activity under a request code, and routing the activity result back.
 */
package com.albevo.core.google_pay

import androidx.fragment.app.FragmentActivity
import com.albevo.core.google_pay.model.GooglePayAllowedData
import payment.PaymentParams
import payment2.ActivityResultData

interface GooglePayClient {

    suspend fun isGooglePayReady(data: GooglePayAllowedData): Boolean

    fun requestPayment(
        activity: FragmentActivity,
        params: PaymentParams,
        requestCode: GooglePayPaymentRequestCode,
    )

    fun handleActivityResult(activity: FragmentActivity, resultData: ActivityResultData): Boolean
}
