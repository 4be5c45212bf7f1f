/*
 * Gson model of the payment options. It holds a flag for each method, Google Pay settings, a
 * balance, split-payment permission and per-method restrictions.
 */
package app.payment.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a missing balance or allowCashSplitPayment gives 0.0 or
 * false. permission_statuses is kept as a raw JsonElement.
 */
data class PaymentListDto(
    @SerializedName("cash")
    val cash: Boolean?,
    @SerializedName("credit_card")
    val creditCard: Boolean?,
    @SerializedName("debit_card")
    val debitCard: Boolean?,
    @SerializedName("ooredoo")
    val ooredoo: Boolean?,
    @SerializedName("google_pay")
    val googlePay: GooglePayPaymentDto?,
    @SerializedName("albevo")
    val albevo: Boolean?,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("allow_cash_split_payment")
    val allowCashSplitPayment: Boolean,
    @SerializedName("permission_statuses")
    val permissionStatusesDto: JsonElement?,
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods?
)
