/*
 * Gson request body carrying a single order id under the key order_id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class OrderDetailRequestBody(
    @SerializedName("order_id") val orderId: Int
)
