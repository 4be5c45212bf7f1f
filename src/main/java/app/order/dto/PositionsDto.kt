package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * Map points of an order; any of them may be missing.
 */
class PositionsDto(
    @SerializedName("merchant")
    val merchant: LocationDto?,
    @SerializedName("driver")
    val driver: LocationDto?,
    @SerializedName("delivery_point")
    val deliveryPoint: LocationDto?
)
