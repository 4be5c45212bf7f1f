package wallet

import serialization.SerializedName

/**
 * Envelope around PaymentMethodsDto; status is private and unused here.
 */
internal class PaymentMethodsResponse(

    @SerializedName("status")
    private val status: String,

    @SerializedName("data")
    val data: PaymentMethodsDto
)
