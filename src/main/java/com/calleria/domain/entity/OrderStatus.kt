/*
 * Lists the stages of an order's life, each with a numeric id and separate delivery and take-away
 * string ids. Gson reads each stage from its spaced wire name. The numeric ids set the order that
 * isInProgress checks against.
 */
package com.calleria.domain.entity

import app.base.viewmodel.StringIds
import com.google.gson.annotations.SerializedName

enum class OrderStatus(
    val id: Int,
    val deliveryStatus: Int,
    val takeAwayStatus: Int
) {
    /**
     * Because of SerializedName, Gson matches the JSON text "NEW ORDER", not the constant name
     * NEW_ORDER, and likewise for every entry below.
     */
    @SerializedName("NEW ORDER")
    NEW_ORDER(1,StringIds.deliveryStatusNewOrder,StringIds.takeAwayStatusNewOrder),
    @SerializedName("ORDER ACCEPTED")
    ORDER_ACCEPTED(2,StringIds.deliveryStatusOrderAccepted,StringIds.takeAwayStatusOrderAccepted),
    @SerializedName("PREPARING ORDER")
    PREPARING_ORDER(3,StringIds.deliveryStatusPreparingOrder, StringIds.takeAwayStatusPreparingOrder),
    @SerializedName("ORDER READY")
    ORDER_READY(4,StringIds.deliveryStatusOrderReady, StringIds.takeAwayStatusOrderReady),
    @SerializedName("PICKING UP ORDER")
    PICKING_UP_ORDER(5,StringIds.deliveryStatusPickingUpOrder, StringIds.takeAwayStatusPickingUpOrder),
    @SerializedName("DELIVERING")
    DELIVERING(6,StringIds.deliveryStatusDelivering, StringIds.takeAwayStatusDelivering),
    @SerializedName("DELIVERED")
    DELIVERED(7,StringIds.deliveryStatusDelivered, StringIds.takeAwayStatusDelivered),
    @SerializedName("FINISHED")
    FINISHED(8,StringIds.deliveryStatusFinished,StringIds.takeAwayStatusFinished),
    @SerializedName("CANCELED")
    CANCELED(9,StringIds.deliveryStatusCanceled, StringIds.takeAwayStatusCanceled),
    @SerializedName("CANCELED BY MERCHANT")
    CANCELED_BY_MERCHANT(10,StringIds.deliveryStatusCanceledByMerchant, StringIds.takeAwayStatusCanceledByMerchant),
    @SerializedName("CANCELED BY CUSTOMER")
    CANCELED_BY_CUSTOMER(11, StringIds.deliveryStatusCanceledByCustomer,StringIds.takeAwayStatusCanceledByCustomer),
    @SerializedName("DECLINED")
    DECLINED(12, StringIds.deliveryStatusDeclined,StringIds.takeAwayStatusDeclined),
    @SerializedName("PENDING PAYMENT")
    PENDING_PAYMENT(13, StringIds.deliveryStatusPendingPayment,StringIds.takeAwayStatusPendingPayment)
    ;

    /**
     * As a var on an enum constant, this one value is shared by every use of that constant in the
     * process.
     */
    var displayText: String? = null

    /**
     * Compares against DELIVERED (id 7): NEW_ORDER through DELIVERING (1 to 6) are in progress,
     * while DELIVERED and every later state, including the cancel states, DECLINED and
     * PENDING_PAYMENT (13), are not.
     */
    val isInProgress : Boolean get() = id < DELIVERED.id

    companion object {}
}
