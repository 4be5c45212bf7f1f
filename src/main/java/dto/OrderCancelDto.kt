/*
 * Gson model of an order-cancel response with a success flag and message.
 */
package dto

import com.google.gson.annotations.SerializedName

data class OrderCancelDto(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String
)
