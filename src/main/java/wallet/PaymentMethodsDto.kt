/*
 * Describes the available payment methods as Gson maps them from snake_case JSON keys: nullable
 * per-method flags, Google Pay details, the saved cards list and a raw, unparsed JSON object of
 * permission statuses.
 */
package wallet

import app.payment.model.GooglePayPaymentDto
import com.google.gson.JsonObject
import creditcard.dto.CreditCardDto
import com.google.gson.annotations.SerializedName

class PaymentMethodsDto(

    @SerializedName("credit_card")
    val creditCard: Boolean?,

    @SerializedName("debit_card")
    val debitCard: Boolean?,

    @SerializedName("ooredoo") val ooredoo: Boolean?,

    @SerializedName("google_pay")
    val googlePay: GooglePayPaymentDto?,

    @SerializedName("albevo")
    private val albevo: Boolean?,

    @SerializedName("saved_cards")
    val savedCards: List<CreditCardDto>,

    @SerializedName("permission_statuses")
    val permissionStatuses: JsonObject?

)
