/*
 * Gson model that maps each payment method's PascalCase key to an optional restriction reason.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

/**
 * A null field means the JSON had no entry for that method. For example, "AlbevoWallet" fills
 * albevoWallet and "Cash" fills cash.
 */
class PaymentMethods(
    @SerializedName("Cash")
    val cash: RestrictionReason?,
    @SerializedName("CreditCard")
    val creditCard: RestrictionReason?,
    @SerializedName("DebitCard")
    val debitCard: RestrictionReason?,
    @SerializedName("AlbevoWallet")
    val albevoWallet: RestrictionReason?,
    @SerializedName("Ooredoo")
    val ooredoo: RestrictionReason?,
    @SerializedName("GooglePay")
    val googlePay: RestrictionReason?
)
