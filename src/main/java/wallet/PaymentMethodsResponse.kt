/*
 * Wraps the payment-methods payload under "data", with the status string kept private.
 */
package wallet

import com.google.gson.annotations.SerializedName

class PaymentMethodsResponse(

    @SerializedName("status")
    private val status: String,

    @SerializedName("data")
    val data: PaymentMethodsDto
)
