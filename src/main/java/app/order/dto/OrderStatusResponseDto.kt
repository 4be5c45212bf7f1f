/*
 * Envelope for a status lookup: an optional message plus the OrderStatusDto under data.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

class OrderStatusResponseDto(
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: OrderStatusDto?
)
