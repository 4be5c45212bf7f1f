package app.order.dto

import p6.c_2

/**
 * Every field is nullable, so an absent key leaves null rather than failing the whole list.
 */
data class OngoingOrderDto(
    @c_2("id")
    val id: Int?,

    @c_2("order_hash")
    val orderHash: String?,

    @c_2("merchant_id")
    val merchantId: Int?,

    @c_2("branch_name")
    val branchName: String?,

    @c_2("merchant_image_url")
    val merchantImageUrl: String?,

    @c_2("is_snoosend")
    val isSnoosend: Boolean?,

    @c_2("is_food")
    val isFood: Boolean?,

    @c_2("is_self_pickup")
    val isSelfPickup: Boolean?,

    @c_2("delivery_type")
    val deliveryType: Int?,

    @c_2("taldetec_notified")
    val isTaldeTecNotified: Boolean?,

    @c_2("order_tracking_status")
    val orderTrackingStatus: OrderTrackingStatus?
) {
    /**
     * The eta and etaDate fields are kept as raw strings, with no parsing here.
     */
    data class OrderTrackingStatus(
        @c_2("order_status_id")
        val orderStatusId: Int?,

        @c_2("status")
        val status: String?,

        @c_2("order_tracking_status")
        val orderTrackingStatus: String?,

        @c_2("eta")
        val eta: String?,

        @c_2("eta_date")
        val etaDate: String?
    )
}
