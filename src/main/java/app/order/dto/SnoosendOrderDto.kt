/*
 * Gson fills these from the snoosend_order_data array that SnoosendInfoDto holds. Every field is
 * nullable, so a missing key leaves null instead of failing. Times stay raw strings, while prices
 * are doubles, unlike ProductDto's string prices.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * One courier (snoosend) order of an order list.
 */
class SnoosendOrderDto(
    @SerializedName("order_id")
    val orderId: Int?,
    @SerializedName("order_hash")
    val orderHash: String?,
    @SerializedName("pickup_address")
    val pickupAddress: AddressDto?,
    @SerializedName("drop_off_address")
    val dropOffAddress: AddressDto?,
    @SerializedName("order_description")
    val orderDescription: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("delivered_at")
    val deliveredAt: String?,
    @SerializedName("canceled_at")
    val canceledAt: String?,
    @SerializedName("pickup_time")
    val pickupTime: String?,
    @SerializedName("drop_off_time")
    val dropOffTime: String?,
    @SerializedName("order_status")
    val orderStatusId: Int?,
    @SerializedName("total_price")
    val totalPrice: Double?,
    @SerializedName("discounted_price")
    val discountedPrice: Double?,
    @SerializedName("is_discount_applied")
    val isDiscountApplied: Boolean?
) {
    /**
     * The pickup and drop-off addresses each arrive as an object with a single address key.
     */
    class AddressDto(
        @SerializedName("address")
        val address: String?
    )
}
