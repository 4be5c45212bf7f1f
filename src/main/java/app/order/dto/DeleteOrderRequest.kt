package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of api/v3/order_delete.
 */
class DeleteOrderRequest(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("delete_flag")
    val deletflag: Int
)
