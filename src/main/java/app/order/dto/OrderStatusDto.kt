/*
 * Describes an order's current status: status id and name, ETA text, self-pickup and food flags,
 * and merchant and brand branding.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run the Kotlin defaults on from and message, so absent keys come out null either
 * way; the defaults only matter when the class is built in code.
 */
class OrderStatusDto(
    @SerializedName("order_status_id") val orderStatusId: Int?,
    @SerializedName("eta_text") val etaText: String?,
    @SerializedName("order_status_name") val orderStatusName: String?,
    @SerializedName("is_self_pickup") val isSelfPickup: Boolean?,
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("brand_name") val brandName: String?,
    @SerializedName("merchant_image_url") val merchantImageUrl: String?,
    @SerializedName("is_food") val isFood: Boolean?,
    // The order-detail form of the status: who set it and its text.
    @SerializedName("from") val from: String? = null,
    @SerializedName("message") val message: String? = null
)
