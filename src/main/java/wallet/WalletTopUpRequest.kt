/*
 * JSON body for a wallet top-up; Gson writes each field under its serialized key.
 */
package wallet

import com.google.gson.annotations.SerializedName

data class WalletTopUpRequest(
    @SerializedName("top_up_method")
    val topupMethod: String = "debit_card",
    @SerializedName("card_id")
    val cardId: Int = 0,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("gateway_token")
    val googlePayToken: String? = null,
    @SerializedName("account_verified")
    val accountVerified: Boolean? = null
)
