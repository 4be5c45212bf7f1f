/*
 * Gson maps one ongoing order from JSON using the @SerializedName keys. Every property is
 * nullable, so a key missing from the payload leaves that property null. The taldetec_notified key
 * feeds isTaldeTecNotified, and the nested order_tracking_status object becomes
 * OrderTrackingStatus.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class OngoingOrderDto(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("order_hash")
    val orderHash: String?,

    @SerializedName("merchant_id")
    val merchantId: Int?,

    @SerializedName("branch_name")
    val branchName: String?,

    @SerializedName("merchant_image_url")
    val merchantImageUrl: String?,

    @SerializedName("is_snoosend")
    val isSnoosend: Boolean?,

    @SerializedName("is_food")
    val isFood: Boolean?,

    @SerializedName("is_self_pickup")
    val isSelfPickup: Boolean?,

    @SerializedName("delivery_type")
    val deliveryType: Int?,

    @SerializedName("taldetec_notified")
    val isTaldeTecNotified: Boolean?,

    @SerializedName("order_tracking_status")
    val orderTrackingStatus: OrderTrackingStatus?
) {
    /**
     * The status fields inside order_tracking_status. Its inner string key is also named
     * order_tracking_status, so the same key name appears at two levels. eta and etaDate stay
     * unparsed strings.
     */
    data class OrderTrackingStatus(
        @SerializedName("order_status_id")
        val orderStatusId: Int?,

        @SerializedName("status")
        val status: String?,

        @SerializedName("order_tracking_status")
        val orderTrackingStatus: String?,

        @SerializedName("eta")
        val eta: String?,

        @SerializedName("eta_date")
        val etaDate: String?
    )
}
