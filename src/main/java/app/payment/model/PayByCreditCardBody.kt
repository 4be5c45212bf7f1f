/*
 * Request body that pays an order with a saved card. orderId is serialized under "id", and
 * isSnoosend defaults to null.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class PayByCreditCardBody
constructor(
    @SerializedName("id")
    val orderId: Int,
    @SerializedName("customer_card_id")
    val cardId: Int,
    @SerializedName("is_snoosend")
    val isSnoosend: Boolean? = null
) {


}
