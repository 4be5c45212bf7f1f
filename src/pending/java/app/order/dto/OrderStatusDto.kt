package app.order.dto

import p6.c_2

/**
 * All status fields are nullable, including the boolean flags, so null must be handled separately
 * from false.
 */
class OrderStatusDto(
    @c_2("order_status_id") val orderStatusId: Int?,
    @c_2("eta_text") val etaText: String?,
    @c_2("order_status_name") val orderStatusName: String?,
    @c_2("is_self_pickup") val isSelfPickup: Boolean?,
    @c_2("merchant_name") val merchantName: String?,
    @c_2("brand_name") val brandName: String?,
    @c_2("merchant_image_url") val merchantImageUrl: String?,
    @c_2("is_food") val isFood: Boolean?
)
