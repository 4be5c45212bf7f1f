/*
 * Gson request body selecting which order list type and page to fetch.
 */
package app.request

import com.albevo.order.data.entity.OrderListType
import com.google.gson.annotations.SerializedName

data class OrderListRequestBody(
    @SerializedName("type") val type: OrderListType,
    @SerializedName("page") val page: Int,
)
