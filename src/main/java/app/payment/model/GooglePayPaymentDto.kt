/*
 * Gson model of Google Pay settings: an enabled flag plus lists of allowed auth methods and card
 * networks, all nullable.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class GooglePayPaymentDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean?,
    @SerializedName("allowed_auth_methods")
    val allowedAuthMethods: List<String?>?,
    @SerializedName("allowed_card_networks")
    val allowedCardNetworks: List<String?>?
)
