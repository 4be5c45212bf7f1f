/*
 * Builds the JSON requests for Google Pay's readiness check and payment sheet, and turns the
 * payment activity's result into a PaymentResult. Both requests start from baseRequest and add a
 * CARD payment method built from GooglePayAllowedData. The payment request also attaches gateway
 * tokenization and transaction info before being parsed into a PaymentDataRequest. The class holds
 * no state, so each call builds fresh JSON objects.
 */
package com.albevo.core.google_pay

import android.app.Activity
import android.content.Intent
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayCurrency
import com.albevo.core.google_pay.model.GooglePayGateway
import logging.ErrorLogger
import org.json.JSONArray
import org.json.JSONObject
import payment.PaymentParams
import payment2.ActivityResultData
import payment2.PaymentResult

internal class GooglePayRequestBuilder {

    /**
     * The readiness request carries only the card method's auth methods and networks, with no
     * tokenization spec or transaction info.
     */
    fun buildIsReadyToPayRequest(allowedData: GooglePayAllowedData): JSONObject =
        baseRequest()
            .put("allowedPaymentMethods", wrapInJsonArray(cardPaymentMethod(allowedData)))

    fun buildPaymentDataRequest(params: PaymentParams): PaymentDataRequest {
        val transaction = transactionInfo(
            amount = params.amount,
            currency = params.currency
        )
        val json = baseRequest()
            .put("allowedPaymentMethods", wrapInJsonArray(tokenizedCardPaymentMethod(params)))
            .put("transactionInfo", transaction)
        return PaymentDataRequest.fromJson(json.toString())
    }

    fun parseResult(resultData: ActivityResultData): PaymentResult =
        when (resultData.resultCode) {
            Activity.RESULT_OK -> {
                // Token and verification flag are read separately, each re-reading PaymentData
                // from the intent; a null intent leaves both null.
                val token = resultData.data?.let { parseToken(it) }
                val isVerified = resultData.data?.let { parseAccountVerified(it) }
                // Success depends only on the token; a missing verification flag stays null rather
                // than failing the result.
                if (token != null) PaymentResult.Success(token, isVerified)
                else PaymentResult.Failed()
            }

            AutoResolveHelper.RESULT_ERROR -> {
                // The error status travels in the intent; without one, a Failed with no code or
                // message is returned.
                val status = AutoResolveHelper.getStatusFromIntent(resultData.data)
                status?.let { PaymentResult.Failed(it.statusCode, it.statusMessage) }
                    ?: PaymentResult.Failed()
            }

            // Cancellation and any unrecognized result code both leave the flow idle rather than
            // reporting a failure.
            Activity.RESULT_CANCELED -> PaymentResult.Idle

            else -> PaymentResult.Idle
        }

    private fun cardPaymentMethod(data: GooglePayAllowedData): JSONObject {
        val parameters = JSONObject()
            .put("allowedAuthMethods", toJsonArray(data.allowedAuthMethods))
            .put("allowedCardNetworks", toJsonArray(data.allowedCardNetworks))
        return JSONObject()
            .put("type", "CARD")
            .put("parameters", parameters)
    }

    private fun baseRequest(): JSONObject =
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    private fun tokenizedCardPaymentMethod(params: PaymentParams): JSONObject {
        val cardMethod = cardPaymentMethod(params.allowedData)
        // put mutates and returns the fresh object from cardPaymentMethod, adding
        // tokenizationSpecification beside type and parameters.
        return cardMethod.put("tokenizationSpecification", gatewayTokenizationSpec(params.gateway))
    }

    private fun gatewayTokenizationSpec(gateway: GooglePayGateway): JSONObject {
        val parameters = JSONObject()
            .put("gateway", gateway.gateway)
            .put("gatewayMerchantId", gateway.gatewayMerchantId)
        return JSONObject()
            .put("type", "PAYMENT_GATEWAY")
            .put("parameters", parameters)
    }

    /**
     * totalPrice is the Double's string form, so an amount of 12.5 becomes "12.5"; the status is
     * always FINAL.
     */
    private fun transactionInfo(
        amount: Double,
        currency: GooglePayCurrency,
    ): JSONObject =
        JSONObject()
            .put("totalPrice", amount.toString())
            .put("totalPriceStatus", "FINAL")
            .put("currencyCode", currency.currencyCode)

    /**
     * Returns null when any object along paymentMethodData, info and assuranceDetails is missing
     * or parsing throws; optBoolean yields false when only accountVerified is absent.
     */
    private fun parseAccountVerified(intent: Intent): Boolean? =
        try {
            PaymentData.getFromIntent(intent)?.let {
                JSONObject(it.toJson())
                    .optJSONObject("paymentMethodData")
                    ?.optJSONObject("info")
                    ?.optJSONObject("assuranceDetails")
                    ?.optBoolean("accountVerified")
            }
        } catch (e: Exception) {
            ErrorLogger.d(e)
            null
        }

    /**
     * Same lookup along tokenizationData; exceptions are logged and become null, which parseResult
     * reports as Failed.
     */
    private fun parseToken(intent: Intent): String? =
        try {
            PaymentData.getFromIntent(intent)?.let {
                JSONObject(it.toJson())
                    .optJSONObject("paymentMethodData")
                    ?.optJSONObject("tokenizationData")
                    ?.optString("token")
            }
        } catch (e: Exception) {
            ErrorLogger.d(e)
            null
        }

    private fun toJsonArray(list: List<String>): JSONArray =
        JSONArray().apply { list.forEach { put(it) } }

    private fun wrapInJsonArray(paymentMethod: JSONObject): JSONArray = JSONArray().put(paymentMethod)
}
