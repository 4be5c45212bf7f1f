/*
 * Implements GooglePayClient on the Play Services Wallet PaymentsClient, with a feature flag
 * choosing the production or test wallet environment. isGooglePayReady builds a readiness request
 * from GooglePayRequestBuilder JSON and turns the callback Task into a coroutine on the IO
 * dispatcher, capped at five seconds. requestPayment starts loadPaymentData through
 * AutoResolveHelper under the enum's activity request code. The host activity's result must then
 * go to handleActivityResult, which finds the fragment implementing GooglePayResultReceiver with
 * that code and hands it the parsed result.
 */
package com.albevo.core.google_pay

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calleria.utils.FeatureFlags
import com.calleria.utils.findFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.albevo.core.google_pay.model.GooglePayAllowedData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import org.json.JSONException
import payment.PaymentParams
import payment2.ActivityResultData

class GooglePayClientImpl internal constructor(
    context: Context,
    private val googlePayUtils: GooglePayRequestBuilder,
) : GooglePayClient {

    /**
     * Built once from the constructor context; requestPayment creates its own client from the
     * activity instead.
     */
    private val paymentsClient: PaymentsClient = createPaymentsClient(context)

    private fun createPaymentsClient(context: Context) = Wallet.getPaymentsClient(
        context,
        Wallet.WalletOptions.Builder()
            .setEnvironment(getWalletEnvironment())
            .build(),
    )

    /**
     * Evaluated on every client creation, so each requestPayment call reads the flag afresh.
     */
    private fun getWalletEnvironment(): Int {
        return if (FeatureFlags.isEnabled()) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
    }

    private fun isMatchingResultFragment(
        resultData: ActivityResultData,
        fragment: Fragment,
    ): Boolean {
        // A fragment matches only if it is a receiver and its enum's activity code equals the
        // result's code, for example 1002 for WALLET_TOP_UP.
        return fragment is GooglePayResultReceiver &&
                fragment.requestCode.activityRequestCode == resultData.requestCode
    }

    override suspend fun isGooglePayReady(data: GooglePayAllowedData): Boolean = withContext(Dispatchers.IO) {
        // On timeout withTimeoutOrNull yields null, which the elvis below turns into false; the
        // cancellable suspension lets the timeout end the wait.
        withTimeoutOrNull(READY_TO_PAY_TIMEOUT_MILLIS) {
            suspendCancellableCoroutine { continuation ->
                val request = buildIsReadyToPayRequest(data)
                if (request != null) {
                    val task = paymentsClient.isReadyToPay(request)
                    task.addOnSuccessListener { response ->
                        Logger.logd("Google Pay is ready to pay: $response")
                        // With the flag off (test environment) Google Pay is always reported as ready
                        if (FeatureFlags.isEnabled()) continuation.resume(response)
                        else continuation.resume(true)
                    }
                    // Failure and cancellation both report not ready instead of throwing.
                    task.addOnFailureListener { e ->
                        Logger.e("Google Pay isn't ready to pay. Exception: $e")
                        continuation.resume(false)
                    }
                    task.addOnCanceledListener {
                        continuation.resume(false)
                    }
                } else {
                    // A request whose JSON failed to parse reports not ready without calling Play
                    // Services.
                    continuation.resume(false)
                }
            }
        } ?: false
    }

    /**
     * Returns null when the builder's JSON cannot be parsed, logging the JSONException.
     */
    private fun buildIsReadyToPayRequest(data: GooglePayAllowedData): IsReadyToPayRequest? {
        return try {
            val json = googlePayUtils.buildIsReadyToPayRequest(data)
            IsReadyToPayRequest.fromJson(json.toString())
        } catch (e: JSONException) {
            Logger.d(e)
            null
        }
    }

    override fun requestPayment(
        activity: FragmentActivity,
        params: PaymentParams,
        requestCode: GooglePayPaymentRequestCode
    ) {
        Logger.logd("Google Pay request transaction data. Params: $params")
        val task = createPaymentsClient(activity).loadPaymentData(
            googlePayUtils.buildPaymentDataRequest(params)
        )
        // The outcome comes back later as an activity result carrying this request code, which
        // handleActivityResult dispatches.
        AutoResolveHelper.resolveTask(task, activity, requestCode.activityRequestCode)
    }

    override fun handleActivityResult(
        activity: FragmentActivity,
        resultData: ActivityResultData,
    ): Boolean = with(GooglePayPaymentRequestCode) {
        // Any code outside 1000 to 1004 returns false before any fragment search or parsing.
        if (isValidRequestCode(resultData.requestCode).not()) {
            // ignoring request codes that we're not interested in.
            return@with false
        }
        val searchResult = activity.findFragment { uiFragment ->
            isMatchingResultFragment(resultData, uiFragment)
        }
        // Parsing happens only once a matching receiver exists; with no match the result is not
        // parsed and false is returned.
        if (searchResult != null) {
            val result = googlePayUtils.parseResult(resultData)
            (searchResult as GooglePayResultReceiver).onPaymentResult(result)
            true
        } else {
            false
        }
    }

    private companion object {
        /**
         * Upper bound on the readiness check; reaching it counts as not ready.
         */
        private const val READY_TO_PAY_TIMEOUT_MILLIS = 5000L
    }
}
