/*
 * Gson request body that pairs a merchant id with a takeaway flag.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class PaymentListBody constructor(
    @SerializedName("merchant_id")
    val merchantId: Int,
    @SerializedName("is_takeaway")
    val isTakeaway: Boolean
) {


}
