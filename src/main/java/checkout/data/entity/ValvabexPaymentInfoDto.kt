/*
 * Decodes the payment-info JSON object into one Serializable data class holding per-method
 * availability flags, a wallet balance and an info message, plus nested Google Pay details and
 * per-method restriction entries.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every property is nullable, and permission_statuses is kept as an undecoded JsonElement, so its
 * shape is left to whoever reads this object.
 */
@Serializable
data class ValvabexPaymentInfoDto(
    @SerialName("settings") val settings: Int?,
    @SerialName("cash") val cash: Boolean?,
    @SerialName("credit_card") val creditCard: Boolean?,
    @SerialName("debit_card") val debitCard: Boolean?,
    @SerialName("albevo") val albevo: Boolean?,
    @SerialName("apple_pay") val applePay: Boolean?,
    @SerialName("ooredoo") val ooredoo: Boolean?,
    @SerialName("google_pay") val googlePay: ValvabexGooglePayDetailsDto?,
    @SerialName("wallet_balance") val walletBalance: Double?,
    @SerialName("info_message") val infoMessage: String?,
    @SerialName("permission_statuses") val permissionStatuses: JsonElement?,
    @SerialName("payment_methods") val paymentMethods: ValvabexPaymentMethodsDto?,
)
